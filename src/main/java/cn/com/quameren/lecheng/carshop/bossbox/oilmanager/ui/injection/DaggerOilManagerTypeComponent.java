package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilTypeRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilTypeRequestFactory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.SetOilTypeRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.SetOilTypeRequestFactory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilTypeViewModule_Factory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilTypePresenter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilTypePresenter_Factory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilTypePresenter_MembersInjector;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerTypeView;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment.OilManagerWaveFragment;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.fragment.OilManagerWaveFragmentMembersInjector;
import d.a.c_2;
import d.a.e_2;
import d.b_2;
import e.a.a_2;

/**
 * Builds the graph for the wave fragment. Its presenter uses two requests, one to get oil types
 * and one to set them.
 */
public final class DaggerOilManagerTypeComponent implements OilManagerTypeComponent {
  private b_2<OilManagerWaveFragment> fragmentInjector;

  private a_2<SetOilTypeRequest> setOilTypeRequestProvider;

  private a_2<GetOilTypeRequest> getOilTypeRequestProvider;

  private a_2<OilManagerTypeView> typeViewProvider;

  private b_2<OilTypePresenter> typePresenterProvider;

  private a_2<OilTypePresenter> typePresenterWithViewProvider;

  DaggerOilManagerTypeComponent(OilManagerTypeComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static OilManagerTypeComponentBuilder builder() {
    return new OilManagerTypeComponentBuilder();
  }

  private void initialize(final OilManagerTypeComponentBuilder builder) {

    // Both request factories must exist before the presenter members injector.
    this.setOilTypeRequestProvider =
        SetOilTypeRequestFactory.create(c_2.<SetOilTypeRequest>a());

    this.getOilTypeRequestProvider =
        GetOilTypeRequestFactory.create(c_2.<GetOilTypeRequest>a());

    // Argument order is set first, then get. It must match the parameter order of the create
    // method.
    this.typePresenterProvider =
        OilTypePresenter_MembersInjector.create(setOilTypeRequestProvider, getOilTypeRequestProvider);

      // The view provider goes through e_2.a, as in the list and price components.
      this.typeViewProvider = e_2.a(
        OilTypeViewModule_Factory.create(builder.typeModule));

    // Created after both of the providers it depends on.
    this.typePresenterWithViewProvider =
        OilTypePresenter_Factory.create(typePresenterProvider, typeViewProvider);

    // Created last because it wraps the fully wired presenter provider.
    this.fragmentInjector =
            OilManagerWaveFragmentMembersInjector.create(
                c_2.<OilManagerWaveFragment>a(), typePresenterWithViewProvider);
  }

  @Override
  public void inject(OilManagerWaveFragment fragment) {
    fragmentInjector.a(fragment);
  }
}
