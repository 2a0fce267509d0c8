/*
 * Supplies the detail view held by an OilViewModule as a Dagger Factory, refusing to return null.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilDetailView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OilViewModule_Factory implements Factory<OilDetailView> {
  private final OilViewModule module;

  public OilViewModule_Factory(OilViewModule module) {
    // Only checked when assertions are enabled; otherwise a null module fails later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OilDetailView get() {
    // Reads the module on each call and throws NullPointerException with this message if the view
    // is null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OilDetailView> create(OilViewModule module) {
    return new OilViewModule_Factory(module);
  }
}
