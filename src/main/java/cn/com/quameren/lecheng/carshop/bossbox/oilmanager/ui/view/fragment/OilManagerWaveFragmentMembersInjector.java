/*
 * Dagger members injector for OilManagerWaveFragment. injectMembers runs the BaseFragment2
 * injector first so the base class members are set, then writes a presenter taken from the
 * provider into the fragment's public field. A null fragment is rejected with a
 * NullPointerException.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilTypePresenter;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OilManagerWaveFragmentMembersInjector implements MembersInjector<OilManagerWaveFragment> {
  private final MembersInjector<BaseFragment2> parentInjector;
  private final Provider<OilTypePresenter> presenterProvider;

  public OilManagerWaveFragmentMembersInjector(
      MembersInjector<BaseFragment2> parentInjector,
      Provider<OilTypePresenter> presenterProvider) {  
    // Checked only when assertions are enabled; with them off, a null provider fails later, when
    // injectMembers uses it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OilManagerWaveFragment> create(
      MembersInjector<BaseFragment2> parentInjector,
      Provider<OilTypePresenter> presenterProvider) {  return new OilManagerWaveFragmentMembersInjector(parentInjector, presenterProvider);
  }

  @Override
  public void injectMembers(OilManagerWaveFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before the presenter field.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

}
