/*
 * Produces a ready OilDetailPresenter on each get(). It builds a new presenter around the view
 * taken from viewProvider, then runs the members injector so the lazy detail request is in place
 * before the instance is returned. create only wraps the two arguments.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilDetailView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OilDetailPresenter_Factory implements Factory<OilDetailPresenter> {
  private final MembersInjector<OilDetailPresenter> membersInjector;
  private final Provider<OilDetailView> viewProvider;

  public OilDetailPresenter_Factory(
      MembersInjector<OilDetailPresenter> membersInjector, Provider<OilDetailView> viewProvider) {
    // These checks run only when JVM assertions are enabled; without them, a null provider shows
    // up later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OilDetailPresenter get() {
    OilDetailPresenter instance = new OilDetailPresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OilDetailPresenter> create(
      MembersInjector<OilDetailPresenter> membersInjector, Provider<OilDetailView> viewProvider) {
    return new OilDetailPresenter_Factory(membersInjector, viewProvider);
  }
}
