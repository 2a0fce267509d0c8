/*
 * Wires the electric fence screen. initialize builds providers for the four fence requests and the
 * position request, passes them into the presenter's members injector and then into the presenter
 * provider. It then combines the presenter with the fragment and router providers into the
 * activity's members injector. A component comes from builder(), and inject(ElectricFenceActivity)
 * runs that injector; the builder's fenceModule supplies the FenceHelper.
 */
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

public final class DaggerFenceActivityComponent implements FenceActivityComponent {
	/**
	 * Built from the builder in initialize; it is not passed to any other provider here.
	 */
	private javax.inject.Provider<Context> contextProvider;

	private javax.inject.Provider<GetFenceListRequest> getFenceListRequestProvider;

	private dagger.MembersInjector<FencePresenter> fencePresenterMembersInjector;

	private javax.inject.Provider<FencePresenter> fencePresenterProvider;

	private javax.inject.Provider<PostAddFenceRequest> addFenceRequestProvider;

	private javax.inject.Provider<PostDeleteFenceRequest> deleteFenceRequestProvider;

	private javax.inject.Provider<PostModifyFenceRequest> modifyFenceRequestProvider;

	private javax.inject.Provider<GetPositionRequest> getPositionRequestProvider;

	/**
	 * Despite the navigator name, this supplies the ElectricFenceFragment instance.
	 */
	private javax.inject.Provider<ElectricFenceFragment> fenceNavigatorProvider;

	/**
	 * Supplied by AddFenceFragmentFactory.
	 */
	private javax.inject.Provider<FenceRouter> fenceRouterProvider;

	private dagger.MembersInjector<ElectricFenceActivity> activityMembersInjector;

	private javax.inject.Provider<FenceHelper> fenceHelperProvider;

	DaggerFenceActivityComponent(final FenceActivityComponentBuilder builder) {
		// A Java assert runs only when assertions are enabled; otherwise a null builder surfaces
		// as an exception inside initialize.
		assert builder != null;
		initialize(builder);
	}

	public static FenceActivityComponentBuilder builder() {
		return new FenceActivityComponentBuilder();
	}

	private void initialize(final FenceActivityComponentBuilder builder) {
		this.contextProvider = new AppContextProvider(this, builder);
		// Each request factory gets a no-op members injector, so the requests are built without
		// any field injection of their own.
		this.getFenceListRequestProvider = GetFenceListRequestFactory.create(dagger.internal.MembersInjectors.noOp());
		this.addFenceRequestProvider = PostAddFenceRequestFactory.create(dagger.internal.MembersInjectors.noOp());
		this.deleteFenceRequestProvider = PostDeleteFenceRequestFactory.create(dagger.internal.MembersInjectors.noOp());
		this.modifyFenceRequestProvider = PostModifyFenceRequestFactory.create(dagger.internal.MembersInjectors.noOp());
		getPositionRequestProvider = GetPositionRequestFactory.create(dagger.internal.MembersInjectors.noOp());
		// Must follow the request providers above, because the injector captures them when it is
		// created; reordering these lines would hand it null providers.
		this.fencePresenterMembersInjector = FencePresenterMembersInjector.create(getFenceListRequestProvider,
		        addFenceRequestProvider, deleteFenceRequestProvider, modifyFenceRequestProvider,
		        getPositionRequestProvider);
		// Created after its members injector, which it receives as its only argument.
		this.fencePresenterProvider = FencePresenterFactory.create(fencePresenterMembersInjector);
		this.fenceNavigatorProvider = ElectricFenceFragmentFactory.create(dagger.internal.MembersInjectors.noOp());
		this.fenceRouterProvider = AddFenceFragmentFactory.create(dagger.internal.MembersInjectors.noOp());
		// Likewise depends on the presenter, fragment and router providers being built first.
		this.activityMembersInjector = ElectricFenceActivity_MembersInjector.create(dagger.internal.MembersInjectors.noOp(),
		        fencePresenterProvider, fenceNavigatorProvider, fenceRouterProvider);
		// DoubleCheck.provider caches the first instance, so every get on this provider returns
		// the same FenceHelper for this component.
		this.fenceHelperProvider = dagger.internal.DoubleCheck.provider(FenceHelperProvider.create(builder.fenceModule));
	}

	@Override
	public void inject(ElectricFenceActivity activity) {
		// Fills the activity's injected fields from the providers wired in initialize.
		activityMembersInjector.injectMembers(activity);
	}
}
