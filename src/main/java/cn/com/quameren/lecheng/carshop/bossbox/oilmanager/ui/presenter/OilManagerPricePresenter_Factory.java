package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerPriceView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a presenter in two steps: the constructor receives the view, then member injection sets
 * the request field.
 */
public final class OilManagerPricePresenter_Factory implements Factory<OilManagerPricePresenter> {
  private final MembersInjector<OilManagerPricePresenter> membersInjector;
  private final Provider<OilManagerPriceView> viewProvider;

  public OilManagerPricePresenter_Factory(
      MembersInjector<OilManagerPricePresenter> membersInjector,
      Provider<OilManagerPriceView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OilManagerPricePresenter get() {
    // A new presenter is created on every call, and injectMembers runs before the presenter is
    // returned.
    OilManagerPricePresenter instance = new OilManagerPricePresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OilManagerPricePresenter> create(
      MembersInjector<OilManagerPricePresenter> membersInjector,
      Provider<OilManagerPriceView> viewProvider) {
    return new OilManagerPricePresenter_Factory(membersInjector, viewProvider);
  }
}
