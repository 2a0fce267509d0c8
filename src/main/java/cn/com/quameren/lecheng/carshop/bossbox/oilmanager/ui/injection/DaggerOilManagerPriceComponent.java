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
import d.a.c_2;
import d.a.e_2;
import d.b_2;
import e.a.a_2;

/**
 * Builds the graph for the oil price activity. It injects a presenter backed by the set-price
 * request.
 */
public final class DaggerOilManagerPriceComponent implements OilManagerPriceComponent {
  private b_2<OilManagerPriceActivity> activityInjector;

  private a_2<OilPricePresenter> pricePresenterWithViewProvider;

  private a_2<SetOilPriceRequest> setOilPriceRequestProvider;

  private b_2<OilPricePresenter> pricePresenterProvider;

  private a_2<OilManagerPriceView> priceViewProvider;

  DaggerOilManagerPriceComponent(OilManagerPriceComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static OilManagerPriceComponentBuilder builder() {
    return new OilManagerPriceComponentBuilder();
  }

  private void initialize(final OilManagerPriceComponentBuilder builder) {

    // The request factory must exist before the presenter members injector that uses it.
    this.setOilPriceRequestProvider =
        SetOilPriceRequestFactory.create(c_2.<SetOilPriceRequest>a());

    this.pricePresenterProvider =
        OilPricePresenter_MembersInjector.create(setOilPriceRequestProvider);

      // The view provider goes through e_2.a, as in the list component.
      this.priceViewProvider = e_2.a(
        OilPriceViewModule_Factory.create(builder.priceModule));

    // Created after both of the providers it depends on.
    this.pricePresenterWithViewProvider =
        OilPricePresenter_Factory.create(pricePresenterProvider, priceViewProvider);

    // Created last because it wraps the fully wired presenter provider.
    this.activityInjector =
            PriceActivityMembersInjector.create(
                c_2.<OilManagerPriceActivity>a(), pricePresenterWithViewProvider);
  }

  @Override
  public void inject(OilManagerPriceActivity activity) {
    activityInjector.a(activity);
  }
}
