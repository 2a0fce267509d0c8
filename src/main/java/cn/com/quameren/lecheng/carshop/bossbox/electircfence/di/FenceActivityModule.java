/*
 * Holds a caller-supplied FenceHelper for FenceHelperProvider to read; a null helper is accepted
 * here but rejected when it is provided.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.di;

import cn.com.quameren.lecheng.carshop.bossbox.electircfence.FenceHelper;

public class FenceActivityModule {
	private final FenceHelper fenceHelper;

	public FenceActivityModule(FenceHelper fenceHelper) {
		this.fenceHelper = fenceHelper;
	}

	FenceHelper getFenceHelper() {
		return fenceHelper;
	}
}
