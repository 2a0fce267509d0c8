/*
 * Dagger members injector for ElectricFenceActivity. It first runs the BaseTitleActivity injector,
 * then fills presenter, fenceListFragment and addFenceFragment from their providers; those fields
 * stay null until it runs.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp.FencePresenter;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ElectricFenceActivity_MembersInjector implements MembersInjector<ElectricFenceActivity> {
  private final MembersInjector<BaseTitleActivity> baseInjector;
  private final Provider<FencePresenter> presenterProvider;
  private final Provider<ElectricFenceFragment> fenceListProvider;
  private final Provider<FenceRouter> addFenceProvider;

  public ElectricFenceActivity_MembersInjector(MembersInjector<BaseTitleActivity> baseInjector,
                                               Provider<FencePresenter> presenterProvider, Provider<ElectricFenceFragment> fenceListProvider,
                                               Provider<FenceRouter> addFenceProvider) {  
    // These null checks take effect only when Java assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fenceListProvider != null;
    this.fenceListProvider = fenceListProvider;
    assert addFenceProvider != null;
    this.addFenceProvider = addFenceProvider;
  }

  public static MembersInjector<ElectricFenceActivity> create(MembersInjector<BaseTitleActivity> baseInjector,
                                                  Provider<FencePresenter> presenterProvider, Provider<ElectricFenceFragment> fenceListProvider,
                                                  Provider<FenceRouter> addFenceProvider) {  
      return new ElectricFenceActivity_MembersInjector(baseInjector, presenterProvider, fenceListProvider, addFenceProvider);
  }

  /**
   * Base-class members are injected before this class's fields. Each provider's get is called once
   * per injection, so whether an instance is fresh depends on that provider's binding.
   */
  @Override
  public void injectMembers(ElectricFenceActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.fenceListFragment = fenceListProvider.get();
    instance.addFenceFragment = addFenceProvider.get();
  }

}
