/*
 * Wires the object graph for OilManagerDetailActivity: the request, presenter and view providers
 * are linked once in initialize, and inject hands the activity to the resulting members injector.
 * The request provider feeds the presenter's members injector. The presenter factory combines that
 * injector with the view provider. The activity injector takes a no-op injector for
 * BaseTitleActivity fields plus the presenter factory, from which it draws a presenter each time
 * it injects. The builder's build() checks the view module before calling the constructor.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilDetailRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilDetailRequestFactory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilViewModule_Factory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilDetailPresenter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilDetailPresenter_Factory;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilDetailPresenter_MembersInjector;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilDetailView;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity.DetailActivityMembersInjector;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity.OilManagerDetailActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerOilManagerDetailComponent implements OilManagerDetailComponent {
    private MembersInjector<OilManagerDetailActivity> activityInjector;

    private Provider<OilDetailPresenter> detailPresenterWithViewProvider;

    private Provider<GetOilDetailRequest> getOilDetailRequestProvider;

    private MembersInjector<OilDetailPresenter> detailPresenterProvider;

    private Provider<OilDetailView> detailViewProvider;

    DaggerOilManagerDetailComponent(
            OilManagerDetailComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static OilManagerDetailComponentBuilder builder() {
        return new OilManagerDetailComponentBuilder();
    }

    /**
     * Keep this order: each provider is assigned before the factory that takes it as an argument,
     * so moving a step up would hand a still-null field to that factory.
     */
    private void initialize(final OilManagerDetailComponentBuilder builder) {

        this.getOilDetailRequestProvider =
                GetOilDetailRequestFactory.create(
                        MembersInjectors.<GetOilDetailRequest>noOp());

        this.detailPresenterProvider =
                OilDetailPresenter_MembersInjector.create(getOilDetailRequestProvider);

      // Unlike the list, price and type components, this view factory is not wrapped in
      // DoubleCheck, so nothing caches the view between get() calls.
      this.detailViewProvider =
          OilViewModule_Factory.create(builder.oilManagerDetailModule);

        this.detailPresenterWithViewProvider =
                OilDetailPresenter_Factory.create(
                        detailPresenterProvider, detailViewProvider);

        this.activityInjector =
                DetailActivityMembersInjector.create(
                        MembersInjectors.<BaseTitleActivity>noOp(), detailPresenterWithViewProvider);
    }

    @Override
    public void inject(OilManagerDetailActivity activity) {
        activityInjector.injectMembers(activity);
    }
}
