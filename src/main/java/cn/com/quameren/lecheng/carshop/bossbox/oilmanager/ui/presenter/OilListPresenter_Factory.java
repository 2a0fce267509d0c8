/*
 * Hands out a new OilListPresenter on every get(). It builds the presenter around the view from
 * viewProvider, then passes it to the members injector, which sets listRequest. Calling the
 * constructor alone would leave that field null.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerListView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OilListPresenter_Factory implements Factory<OilListPresenter> {
  private final MembersInjector<OilListPresenter> membersInjector;
  private final Provider<OilManagerListView> viewProvider;

  public OilListPresenter_Factory(
      MembersInjector<OilListPresenter> membersInjector,
      Provider<OilManagerListView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OilListPresenter get() {
    // Injection needs an existing instance, so construction comes first and injection second.
    OilListPresenter instance = new OilListPresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OilListPresenter> create(
      MembersInjector<OilListPresenter> membersInjector,
      Provider<OilManagerListView> viewProvider) {
    return new OilListPresenter_Factory(membersInjector, viewProvider);
  }
}
