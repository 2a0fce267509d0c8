/*
 * Supplies the price view held by an OilPriceViewModule as a Dagger Factory, refusing to return
 * null.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerPriceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OilPriceViewModule_Factory implements Factory<OilManagerPriceView> {
  private final OilPriceViewModule module;

  public OilPriceViewModule_Factory(OilPriceViewModule module) {
    // Only checked when assertions are enabled; otherwise a null module fails later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OilManagerPriceView get() {
    // Reads the module on each call and throws NullPointerException with this message if the view
    // is null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the interface type, so callers depend only on Factory and not on this class.
   */
  public static Factory<OilManagerPriceView> create(OilPriceViewModule module) {
    return new OilPriceViewModule_Factory(module);
  }
}
