package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilDetailView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a presenter in two steps: the constructor receives the view, then member injection sets
 * the request field.
 */
public final class OilManagerDetailPresenter_Factory implements Factory<OilManagerDetailPresenter> {
  private final MembersInjector<OilManagerDetailPresenter> membersInjector;
  private final Provider<OilDetailView> viewProvider;

  public OilManagerDetailPresenter_Factory(
      MembersInjector<OilManagerDetailPresenter> membersInjector, Provider<OilDetailView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OilManagerDetailPresenter get() {
    // A new presenter is created on every call; nothing is cached here.
    OilManagerDetailPresenter instance = new OilManagerDetailPresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OilManagerDetailPresenter> create(
      MembersInjector<OilManagerDetailPresenter> membersInjector, Provider<OilDetailView> viewProvider) {
    return new OilManagerDetailPresenter_Factory(membersInjector, viewProvider);
  }
}
