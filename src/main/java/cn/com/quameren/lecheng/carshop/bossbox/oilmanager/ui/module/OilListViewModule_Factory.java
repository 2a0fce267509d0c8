/*
 * Supplies the list view held by an OilListViewModule as a Dagger Factory, refusing to return
 * null.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OilListViewModule_Factory implements Factory<OilManagerListView> {
  private final OilListViewModule module;

  public OilListViewModule_Factory(OilListViewModule module) {
    // Only checked when assertions are enabled; otherwise a null module fails later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OilManagerListView get() {
    // Reads the module on each call and throws NullPointerException with this message if the view
    // is null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the interface type, so callers depend only on Factory and not on this class.
   */
  public static Factory<OilManagerListView> create(OilListViewModule module) {
    return new OilListViewModule_Factory(module);
  }
}
