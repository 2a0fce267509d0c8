package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerListView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a presenter in two steps: the constructor receives the view, then member injection sets
 * the request field.
 */
public final class OilManagerListPresenter_Factory implements Factory<OilManagerListPresenter> {
  private final MembersInjector<OilManagerListPresenter> membersInjector;
  private final Provider<OilManagerListView> viewProvider;

  public OilManagerListPresenter_Factory(
      MembersInjector<OilManagerListPresenter> membersInjector,
      Provider<OilManagerListView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OilManagerListPresenter get() {
    // A new presenter is created on every call, and injectMembers runs before the presenter is
    // returned.
    OilManagerListPresenter instance = new OilManagerListPresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OilManagerListPresenter> create(
      MembersInjector<OilManagerListPresenter> membersInjector,
      Provider<OilManagerListView> viewProvider) {
    return new OilManagerListPresenter_Factory(membersInjector, viewProvider);
  }
}
