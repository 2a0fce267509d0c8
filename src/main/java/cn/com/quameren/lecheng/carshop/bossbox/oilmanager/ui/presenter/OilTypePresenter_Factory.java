/*
 * Makes a new OilTypePresenter on every get(). The view comes from viewProvider through the
 * constructor. The members injector then sets both the get and set request fields before the
 * presenter is returned.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerTypeView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OilTypePresenter_Factory implements Factory<OilTypePresenter> {
  private final MembersInjector<OilTypePresenter> membersInjector;
  private final Provider<OilManagerTypeView> viewProvider;

  public OilTypePresenter_Factory(
      MembersInjector<OilTypePresenter> membersInjector,
      Provider<OilManagerTypeView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OilTypePresenter get() {
    // Every call yields a separate presenter with its own fuelType starting at "93"; nothing is
    // shared between instances.
    OilTypePresenter instance = new OilTypePresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OilTypePresenter> create(
      MembersInjector<OilTypePresenter> membersInjector,
      Provider<OilManagerTypeView> viewProvider) {
    return new OilTypePresenter_Factory(membersInjector, viewProvider);
  }
}
