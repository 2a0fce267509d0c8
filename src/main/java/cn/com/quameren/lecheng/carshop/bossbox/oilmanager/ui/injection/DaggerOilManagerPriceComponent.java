/*
 * Wires the object graph for OilManagerPriceActivity. initialize links a SetOilPriceRequest
 * provider into the presenter's members injector. It wraps the view factory in DoubleCheck so that
 * one view instance serves this component, then combines both in the presenter factory. The
 * activity injector gets a no-op injector for BaseTitleActivity fields plus the presenter
 * provider, and inject runs it on the given activity. Only the view module is read from the
 * builder; the app component is checked at build() but not used here.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.SetOilPriceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.SetOilPriceRequestFactory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilPriceViewModule_Factory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilPricePresenter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilPricePresenter_Factory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilPricePresenter_MembersInjector;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerPriceView;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity.OilManagerPriceActivity;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity.PriceActivityMembersInjector;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerOilManagerPriceComponent implements OilManagerPriceComponent {
  private MembersInjector<OilManagerPriceActivity> activityInjector;

  private Provider<OilPricePresenter> pricePresenterWithViewProvider;

  private Provider<SetOilPriceRequest> setOilPriceRequestProvider;

  private MembersInjector<OilPricePresenter> pricePresenterProvider;

  private Provider<OilManagerPriceView> priceViewProvider;

  DaggerOilManagerPriceComponent(OilManagerPriceComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static OilManagerPriceComponentBuilder builder() {
    return new OilManagerPriceComponentBuilder();
  }

  /**
   * Each provider is assigned before the factory that takes it is built, so this order must be
   * kept.
   */
  private void initialize(final OilManagerPriceComponentBuilder builder) {

    this.setOilPriceRequestProvider =
        SetOilPriceRequestFactory.create(MembersInjectors.<SetOilPriceRequest>noOp());

    this.pricePresenterProvider =
        OilPricePresenter_MembersInjector.create(setOilPriceRequestProvider);

      // The view provider goes through DoubleCheck.provider, as in the list component.
      this.priceViewProvider = DoubleCheck.provider(
        OilPriceViewModule_Factory.create(builder.priceModule));

    // Because the view provider is cached, any presenters this factory makes for one component
    // receive the same view.
    this.pricePresenterWithViewProvider =
        OilPricePresenter_Factory.create(pricePresenterProvider, priceViewProvider);

    this.activityInjector =
            PriceActivityMembersInjector.create(
                MembersInjectors.<BaseTitleActivity>noOp(), pricePresenterWithViewProvider);
  }

  @Override
  public void inject(OilManagerPriceActivity activity) {
    activityInjector.injectMembers(activity);
  }
}
