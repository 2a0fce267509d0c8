/*
 * Dagger members injector that fills the presenter and adapter fields of an
 * OilManagerListFragment. injectMembers first runs the injector for BaseFragment2 so the base
 * class members are set, then asks each provider for a value and writes it straight into the
 * fragment's package-private fields. Whether those values are new instances each time depends on
 * how the providers are scoped.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilListPresenter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter.OilManagerListAdapter;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OilManagerListFragmentMembersInjector implements MembersInjector<OilManagerListFragment> {
  private final MembersInjector<BaseFragment2> parentInjector;
  private final Provider<OilListPresenter> presenterProvider;
  private final Provider<OilManagerListAdapter> adapterProvider;

  public OilManagerListFragmentMembersInjector(
      MembersInjector<BaseFragment2> parentInjector,
      Provider<OilListPresenter> presenterProvider,
      Provider<OilManagerListAdapter> adapterProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that does nothing more than call the constructor.
   */
  public static MembersInjector<OilManagerListFragment> create(
      MembersInjector<BaseFragment2> parentInjector,
      Provider<OilListPresenter> presenterProvider,
      Provider<OilManagerListAdapter> adapterProvider) {  return new OilManagerListFragmentMembersInjector(parentInjector, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(OilManagerListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before this class's own fields.
    parentInjector.injectMembers(instance);
    // Each call asks the providers again, so injecting the same fragment twice replaces both
    // fields.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

}
