/*
 * ResultCallback over a plain BaseResponse: onCallback hands the result, unchanged and on the
 * caller's thread, to the subclass's onCompleted.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 更新汽车信息结果的回调，结果交给 onCompleted。
 */
abstract class CarInputLoader implements ResultCallback<BaseResponse> {
	@Override
	public void onCallback(BaseResponse result) {
		onCompleted(result);
	}

	public abstract void onCompleted(BaseResponse result);
}
