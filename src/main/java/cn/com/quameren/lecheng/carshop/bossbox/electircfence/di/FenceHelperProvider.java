/*
 * Hands out the FenceHelper stored in a FenceActivityModule through both the untyped get() and the
 * typed provideFenceHelper().
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.di;

import cn.com.quameren.lecheng.carshop.bossbox.electircfence.FenceHelper;

public final class FenceHelperProvider implements dagger.internal.Factory {
	private final FenceActivityModule module;

	public FenceHelperProvider(FenceActivityModule module) {
		// The assert only checks when assertions are enabled; otherwise a null module fails with
		// NullPointerException on the first provide call.
		assert module != null;
		this.module = module;
	}

	public static dagger.internal.Factory<FenceHelper> create(FenceActivityModule module) {
		return new FenceHelperProvider(module);
	}

	@Override
	public Object get() {
		return provideFenceHelper();
	}

	public FenceHelper provideFenceHelper() {
		FenceHelper result = module.getFenceHelper();
		if (result == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return result;
	}
}
