package cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp;

/**
 * Makes a new presenter on every call and fills its request fields before returning it.
 */
public final class FencePresenterFactory implements d.a.b_2 {
	private final d.b_2<FencePresenter> presenterInjector;

	public FencePresenterFactory(d.b_2<FencePresenter> presenterInjector) {
		assert presenterInjector != null;
		this.presenterInjector = presenterInjector;
	}

	public static d.a.b_2<FencePresenter> create(d.b_2<FencePresenter> presenterInjector) {
		return new FencePresenterFactory(presenterInjector);
	}

	public FencePresenter providePresenter() {
		FencePresenter result = new FencePresenter();
		// The fields are filled before the presenter is returned, so callers never see a presenter
		// with empty request fields.
		presenterInjector.a(result);
		return result;
	}

	@Override
	public Object b() {
		return providePresenter();
	}
}
