/*
 * Wires the object graph for OilManagerWaveFragment, whose presenter takes two request providers,
 * SetOilTypeRequest and GetOilTypeRequest. Both request providers feed the presenter's members
 * injector. The cached view provider and that injector feed the presenter factory. The fragment
 * injector takes a no-op injector for BaseFragment2 fields plus the presenter provider, and inject
 * runs it on the fragment passed in. The type view module is the only builder value read; the app
 * component is checked at build() and not used.
 */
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
import cn.com.quameren.lecheng.carshop.util.base.BaseFragment2;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerOilManagerTypeComponent implements OilManagerTypeComponent {
  private MembersInjector<OilManagerWaveFragment> fragmentInjector;

  private Provider<SetOilTypeRequest> setOilTypeRequestProvider;

  private Provider<GetOilTypeRequest> getOilTypeRequestProvider;

  private Provider<OilManagerTypeView> typeViewProvider;

  private MembersInjector<OilTypePresenter> typePresenterProvider;

  private Provider<OilTypePresenter> typePresenterWithViewProvider;

  DaggerOilManagerTypeComponent(OilManagerTypeComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static OilManagerTypeComponentBuilder builder() {
    return new OilManagerTypeComponentBuilder();
  }

  /**
   * Both request providers must exist before the presenter members injector is created, which
   * takes them in this order: the set request first, then the get request.
   */
  private void initialize(final OilManagerTypeComponentBuilder builder) {

    this.setOilTypeRequestProvider =
        SetOilTypeRequestFactory.create(MembersInjectors.<SetOilTypeRequest>noOp());

    this.getOilTypeRequestProvider =
        GetOilTypeRequestFactory.create(MembersInjectors.<GetOilTypeRequest>noOp());

    this.typePresenterProvider =
        OilTypePresenter_MembersInjector.create(setOilTypeRequestProvider, getOilTypeRequestProvider);

      // The view provider goes through DoubleCheck.provider, as in the list and price components.
      this.typeViewProvider = DoubleCheck.provider(
        OilTypeViewModule_Factory.create(builder.typeModule));

    // DoubleCheck keeps the first view obtained from the module factory, so presenters made from
    // this factory for one component receive that one view.
    this.typePresenterWithViewProvider =
        OilTypePresenter_Factory.create(typePresenterProvider, typeViewProvider);

    this.fragmentInjector =
            OilManagerWaveFragmentMembersInjector.create(
                MembersInjectors.<BaseFragment2>noOp(), typePresenterWithViewProvider);
  }

  @Override
  public void inject(OilManagerWaveFragment fragment) {
    // This can be called again with a new fragment; the cached view stays the same across those
    // calls.
    fragmentInjector.injectMembers(fragment);
  }
}
