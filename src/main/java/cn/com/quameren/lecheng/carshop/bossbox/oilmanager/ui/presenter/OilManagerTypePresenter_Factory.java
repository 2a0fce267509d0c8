package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerTypeView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a presenter in two steps: the constructor receives the view, then member injection sets
 * both request fields.
 */
public final class OilManagerTypePresenter_Factory implements Factory<OilManagerTypePresenter> {
  private final MembersInjector<OilManagerTypePresenter> membersInjector;
  private final Provider<OilManagerTypeView> viewProvider;

  public OilManagerTypePresenter_Factory(
      MembersInjector<OilManagerTypePresenter> membersInjector,
      Provider<OilManagerTypeView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OilManagerTypePresenter get() {
    // A new presenter is created on every call, and injectMembers runs before the presenter is
    // returned.
    OilManagerTypePresenter instance = new OilManagerTypePresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OilManagerTypePresenter> create(
      MembersInjector<OilManagerTypePresenter> membersInjector,
      Provider<OilManagerTypeView> viewProvider) {
    return new OilManagerTypePresenter_Factory(membersInjector, viewProvider);
  }
}
