package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp.FencePresenter;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;

import d.b_2;
import e.a.a_2;

/**
 * Fills the activity's presenter and fragment fields, after first running the base activity's
 * injector.
 */
public final class ElectricFenceActivity_MembersInjector implements b_2<ElectricFenceActivity> {
  private final b_2<BaseTitleActivity> baseInjector;
  private final a_2<FencePresenter> presenterProvider;
  private final a_2<ElectricFenceFragment> fenceListProvider;
  private final a_2<FenceRouter> addFenceProvider;

  public ElectricFenceActivity_MembersInjector(b_2<BaseTitleActivity> baseInjector,
                                               a_2<FencePresenter> presenterProvider, a_2<ElectricFenceFragment> fenceListProvider,
                                               a_2<FenceRouter> addFenceProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fenceListProvider != null;
    this.fenceListProvider = fenceListProvider;
    assert addFenceProvider != null;
    this.addFenceProvider = addFenceProvider;
  }

  public static b_2<ElectricFenceActivity> create(b_2<BaseTitleActivity> baseInjector,
                                                  a_2<FencePresenter> presenterProvider, a_2<ElectricFenceFragment> fenceListProvider,
                                                  a_2<FenceRouter> addFenceProvider) {  
      return new ElectricFenceActivity_MembersInjector(baseInjector, presenterProvider, fenceListProvider, addFenceProvider);
  }

  @Override
  public void a(ElectricFenceActivity instance) {  
    // A null instance fails fast here instead of with a later field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so the base class state exists before the subclass fields
    // are set.
    baseInjector.a(instance);
    instance.presenter = presenterProvider.b();
    instance.fenceListFragment = fenceListProvider.b();
    instance.addFenceFragment = addFenceProvider.b();
  }

}
