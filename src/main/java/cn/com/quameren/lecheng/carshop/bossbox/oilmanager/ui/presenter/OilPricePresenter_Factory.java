/*
 * Creates a fresh OilPricePresenter for each get(). It passes viewProvider's view to the
 * constructor, then lets the members injector set priceRequest, so submitPrice has its request
 * available.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerPriceView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OilPricePresenter_Factory implements Factory<OilPricePresenter> {
  private final MembersInjector<OilPricePresenter> membersInjector;
  private final Provider<OilManagerPriceView> viewProvider;

  public OilPricePresenter_Factory(
      MembersInjector<OilPricePresenter> membersInjector,
      Provider<OilManagerPriceView> viewProvider) {
    // These assertions guard against null providers only when enabled at run time; without them, a
    // null shows up as a failure inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OilPricePresenter get() {
    OilPricePresenter instance = new OilPricePresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OilPricePresenter> create(
      MembersInjector<OilPricePresenter> membersInjector,
      Provider<OilManagerPriceView> viewProvider) {
    return new OilPricePresenter_Factory(membersInjector, viewProvider);
  }
}
