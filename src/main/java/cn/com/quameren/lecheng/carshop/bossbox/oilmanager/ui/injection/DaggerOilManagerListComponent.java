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
import d.a.c_2;
import d.a.e_2;
import d.b_2;
import e.a.a_2;

/**
 * Builds the graph for the oil list fragment. Unlike the detail component, it also provides an
 * adapter that needs a Context.
 */
public final class DaggerOilManagerListComponent implements OilManagerListComponent {
  private b_2<OilManagerListFragment> fragmentInjector;

  private a_2<OilManagerListView> listViewProvider;

  private a_2<GetOilListRequest> getOilListRequestProvider;

  private a_2<OilListPresenter> listPresenterWithViewProvider;

  private b_2<OilListPresenter> listPresenterProvider;

  private a_2<OilManagerListAdapter> oilListAdapterProvider;

  private a_2<Context> contextProvider;

  DaggerOilManagerListComponent(OilManagerListComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static OilManagerListComponentBuilder builder() {
    return new OilManagerListComponentBuilder();
  }

  private void initialize(final OilManagerListComponentBuilder builder) {

    // The request factory must exist before the presenter members injector that uses it.
    this.getOilListRequestProvider =
        GetOilListRequestFactory.create(c_2.<GetOilListRequest>a());

    this.listPresenterProvider =
        OilListPresenter_MembersInjector.create(getOilListRequestProvider);

      // The view provider is passed through e_2.a before use, unlike the detail component, which
      // uses the factory directly.
      this.listViewProvider = e_2.a(
        OilListViewModule_Factory.create(builder.listModule));

    // Requires both the presenter members injector and the view provider, so it follows them.
    this.listPresenterWithViewProvider =
        OilListPresenter_Factory.create(listPresenterProvider, listViewProvider);

    // The context provider receives the builder, whose app component it reads for the Context.
    this.contextProvider = new OilManagerContextProvider(this, builder);

    // The adapter factory needs the context provider, so this must come after it.
    this.oilListAdapterProvider =
        OilManagerListAdapter_Factory.create(c_2.<OilManagerListAdapter>a(), contextProvider);

    // Created last because it depends on both the presenter provider and the adapter provider.
    this.fragmentInjector =
            OilManagerListFragmentMembersInjector.create(
                c_2.<OilManagerListFragment>a(), listPresenterWithViewProvider,
                    oilListAdapterProvider);
  }

  @Override
  public void inject(OilManagerListFragment fragment) {
    fragmentInjector.a(fragment);
  }
}
