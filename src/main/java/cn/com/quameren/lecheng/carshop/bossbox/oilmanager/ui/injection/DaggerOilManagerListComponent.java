/*
 * Wires the object graph for OilManagerListFragment, which needs both a presenter and an adapter.
 * initialize links the list request into the presenter's members injector and pairs that injector
 * with a cached view provider in the presenter factory. It also builds the adapter factory on a
 * context provider that reads from the builder's app component. The fragment injector takes a
 * no-op injector for BaseFragment2 fields plus the presenter and adapter providers, and inject
 * runs it on the given fragment. Of the four components here, only this one uses the app
 * component.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import android.content.Context;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilListRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilListRequestFactory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilListViewModule_Factory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilListPresenter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilListPresenter_Factory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilListPresenter_MembersInjector;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerListView;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter.OilManagerListAdapter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter.OilManagerListAdapter_Factory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment.OilManagerListFragment;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment.OilManagerListFragmentMembersInjector;
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerOilManagerListComponent implements OilManagerListComponent {
  private MembersInjector<OilManagerListFragment> fragmentInjector;

  private Provider<OilManagerListView> listViewProvider;

  private Provider<GetOilListRequest> getOilListRequestProvider;

  private Provider<OilListPresenter> listPresenterWithViewProvider;

  private MembersInjector<OilListPresenter> listPresenterProvider;

  private Provider<OilManagerListAdapter> oilListAdapterProvider;

  private Provider<Context> contextProvider;

  /**
   * The assert checks only when assertions are enabled; the builder's build() calls this
   * constructor after confirming that the module and the app component are set.
   */
  DaggerOilManagerListComponent(OilManagerListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static OilManagerListComponentBuilder builder() {
    return new OilManagerListComponentBuilder();
  }

  private void initialize(final OilManagerListComponentBuilder builder) {

    this.getOilListRequestProvider =
        GetOilListRequestFactory.create(MembersInjectors.<GetOilListRequest>noOp());

    this.listPresenterProvider =
        OilListPresenter_MembersInjector.create(getOilListRequestProvider);

      // The view provider is passed through DoubleCheck.provider before use, unlike the detail component, which
      // uses the factory directly.
      this.listViewProvider = DoubleCheck.provider(
        OilListViewModule_Factory.create(builder.listModule));

    this.listPresenterWithViewProvider =
        OilListPresenter_Factory.create(listPresenterProvider, listViewProvider);

    // The context provider keeps this component and the builder, but it copies the builder's app
    // component at this point, so later changes to the builder do not reach it.
    this.contextProvider = new OilManagerContextProvider(this, builder);

    // The no-op members injector means this component puts nothing into the adapter's own fields;
    // the adapter depends only on the context provider given here.
    this.oilListAdapterProvider =
        OilManagerListAdapter_Factory.create(MembersInjectors.<OilManagerListAdapter>noOp(), contextProvider);

    this.fragmentInjector =
            OilManagerListFragmentMembersInjector.create(
                MembersInjectors.<BaseFragment2>noOp(), listPresenterWithViewProvider,
                    oilListAdapterProvider);
  }

  @Override
  public void inject(OilManagerListFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }
}
