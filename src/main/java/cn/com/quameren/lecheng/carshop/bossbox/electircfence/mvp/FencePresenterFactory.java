/*
 * Builds a new FencePresenter on every call and has the members injector fill its request fields
 * before returning it. The presenter's view is still unset, so attachView must follow.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp;

public final class FencePresenterFactory implements dagger.internal.Factory {
	private final dagger.MembersInjector<FencePresenter> presenterInjector;

	public FencePresenterFactory(dagger.MembersInjector<FencePresenter> presenterInjector) {
		assert presenterInjector != null;
		this.presenterInjector = presenterInjector;
	}

	public static dagger.internal.Factory<FencePresenter> create(dagger.MembersInjector<FencePresenter> presenterInjector) {
		return new FencePresenterFactory(presenterInjector);
	}

	public FencePresenter providePresenter() {
		FencePresenter result = new FencePresenter();
		presenterInjector.injectMembers(result);
		return result;
	}

	@Override
	public Object get() {
		return providePresenter();
	}
}
