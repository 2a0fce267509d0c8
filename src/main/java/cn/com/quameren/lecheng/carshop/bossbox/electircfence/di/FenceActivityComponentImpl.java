package cn.com.quameren.lecheng.carshop.bossbox.electircfence.di;

import android.content.Context;

import cn.com.quameren.lecheng.carshop.bossbox.electircfence.AddFenceFragmentFactory;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.ElectricFenceActivity;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.ElectricFenceActivity_MembersInjector;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.ElectricFenceFragment;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.ElectricFenceFragmentFactory;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.FenceHelper;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.FenceRouter;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp.FencePresenter;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp.FencePresenterFactory;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp.FencePresenterMembersInjector;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequestFactory;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostAddFenceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostAddFenceRequestFactory;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostDeleteFenceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostDeleteFenceRequestFactory;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostModifyFenceRequest;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.PostModifyFenceRequestFactory;
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequestFactory;

/**
 * Builds the presenter, the fence request objects and the activity injector from one builder; the
 * only entry point is inject.
 */
public final class FenceActivityComponentImpl implements FenceActivityComponent {
	private e.a.a_2<Context> contextProvider;

	private e.a.a_2<GetFenceListRequest> getFenceListRequestProvider;

	private d.b_2<FencePresenter> fencePresenterMembersInjector;

	private e.a.a_2<FencePresenter> fencePresenterProvider;

	private e.a.a_2<PostAddFenceRequest> addFenceRequestProvider;

	private e.a.a_2<PostDeleteFenceRequest> deleteFenceRequestProvider;

	private e.a.a_2<PostModifyFenceRequest> modifyFenceRequestProvider;

	private e.a.a_2<GetPositionRequest> getPositionRequestProvider;

	private e.a.a_2<ElectricFenceFragment> fenceNavigatorProvider;

	private e.a.a_2<FenceRouter> fenceRouterProvider;

	private d.b_2<ElectricFenceActivity> activityMembersInjector;

	private e.a.a_2<FenceHelper> fenceHelperProvider;

	/**
	 * Package-private, so instances come from FenceActivityComponentBuilder.build(), which has
	 * already checked that both the module and the app component are set.
	 */
	FenceActivityComponentImpl(final FenceActivityComponentBuilder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static FenceActivityComponentBuilder builder() {
		return new FenceActivityComponentBuilder();
	}

	/**
	 * Order matters: each request provider must exist before the presenter injector that takes it,
	 * and the presenter provider before the activity injector that takes it.
	 */
	private void initialize(final FenceActivityComponentBuilder builder) {
		// Takes the builder's app component now, so a context is only fetched when it is asked
		// for.
		this.contextProvider = new AppContextProvider(this, builder);
		this.getFenceListRequestProvider = GetFenceListRequestFactory.create(d.a.c_2.a());
		this.addFenceRequestProvider = PostAddFenceRequestFactory.create(d.a.c_2.a());
		this.deleteFenceRequestProvider = PostDeleteFenceRequestFactory.create(d.a.c_2.a());
		this.modifyFenceRequestProvider = PostModifyFenceRequestFactory.create(d.a.c_2.a());
		getPositionRequestProvider = GetPositionRequestFactory.create(d.a.c_2.a());
		// The injector fills all five request fields on each presenter it is given; the argument
		// order must match FencePresenterMembersInjector's constructor.
		this.fencePresenterMembersInjector = FencePresenterMembersInjector.create(getFenceListRequestProvider,
		        addFenceRequestProvider, deleteFenceRequestProvider, modifyFenceRequestProvider,
		        getPositionRequestProvider);
		this.fencePresenterProvider = FencePresenterFactory.create(fencePresenterMembersInjector);
		this.fenceNavigatorProvider = ElectricFenceFragmentFactory.create(d.a.c_2.a());
		this.fenceRouterProvider = AddFenceFragmentFactory.create(d.a.c_2.a());
		// The presenter, navigator and router providers are passed in this order and must match
		// ElectricFenceActivity_MembersInjector.create.
		this.activityMembersInjector = ElectricFenceActivity_MembersInjector.create(d.a.c_2.a(),
		        fencePresenterProvider, fenceNavigatorProvider, fenceRouterProvider);
		// The helper comes from the module handed to the builder, not from a factory.
		this.fenceHelperProvider = d.a.e_2.a(FenceHelperProvider.create(builder.fenceModule));
	}

	@Override
	public void inject(ElectricFenceActivity activity) {
		activityMembersInjector.a(activity);
	}
}
