/*
 * Supplies the application Context for injection by reading it from the AppComponent held by a
 * FenceActivityComponentBuilder, and throws instead of returning null.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.di;

import android.content.Context;

import cn.com.quameren.lecheng.di.AppComponent;

class AppContextProvider implements dagger.internal.Factory {
	private final AppComponent appComponent;

	final DaggerFenceActivityComponent fenceComponent;

	final FenceActivityComponentBuilder builder;

	AppContextProvider(final DaggerFenceActivityComponent fenceComponent, final FenceActivityComponentBuilder builder) {
		this.fenceComponent = fenceComponent;
		this.builder = builder;
		// Read once at construction, so later changes to the builder's appComponent field are not
		// seen here.
		this.appComponent = builder.appComponent;
	}

	@Override
	public Object get() {
		return provideContext();
	}

	public Context provideContext() {
		final Context result = appComponent.getContext();
		if (result == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable component method");
		}
		return result;
	}
}
