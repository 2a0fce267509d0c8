/*
 * Supplies the type view held by an OilTypeViewModule as a Dagger Factory, refusing to return
 * null.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerTypeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OilTypeViewModule_Factory implements Factory<OilManagerTypeView> {
  private final OilTypeViewModule module;

  public OilTypeViewModule_Factory(OilTypeViewModule module) {
    // Only checked when assertions are enabled; otherwise a null module fails later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OilManagerTypeView get() {
    // Reads the module on each call and throws NullPointerException with this message if the view
    // is null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the interface type, so callers depend only on Factory and not on this class.
   */
  public static Factory<OilManagerTypeView> create(OilTypeViewModule module) {
    return new OilTypeViewModule_Factory(module);
  }
}
