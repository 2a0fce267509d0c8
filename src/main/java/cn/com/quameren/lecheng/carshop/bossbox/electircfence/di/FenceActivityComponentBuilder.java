/*
 * Collects a FenceActivityModule and an AppComponent, then passes itself to
 * DaggerFenceActivityComponent once both are set; setters chain and can be called in any order.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.di;

import cn.com.quameren.lecheng.di.AppComponent;

public final class FenceActivityComponentBuilder {
	FenceActivityModule fenceModule;
	AppComponent appComponent;

	FenceActivityComponentBuilder() {
	}

	/**
	 * Null is rejected at the call rather than in build(); a repeated call overwrites the earlier
	 * value.
	 */
	public FenceActivityComponentBuilder appComponent(AppComponent appComponent) {
		if (appComponent == null) {
			throw new NullPointerException("appComponent");
		}
		this.appComponent = appComponent;
		return this;
	}

	public FenceActivityComponentBuilder fenceActivityModule(
	        FenceActivityModule electricFenceActivityModule) {
		if (electricFenceActivityModule == null) {
			throw new NullPointerException("electricFenceActivityModule");
		}
		this.fenceModule = electricFenceActivityModule;
		return this;
	}

	public FenceActivityComponent build() {

		// The module is checked first, so when neither value is set, the module error is the one
		// reported.
		if (fenceModule == null) {
			throw new IllegalStateException("electricFenceActivityModule must be set");
		}

		if (appComponent == null) {
			throw new IllegalStateException("appComponent must be set");
		}

		return new DaggerFenceActivityComponent(this);
	}
}
