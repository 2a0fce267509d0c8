/*
 * ResultCallback typed to CarInfoDetailBean whose onCallback does nothing but pass the result,
 * unchanged, to the subclass's onCompleted.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailBean;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 获取汽车列表结果的回调，结果交给 onCompleted。
 */
abstract class FetchLoader implements ResultCallback<CarInfoDetailBean> {
	@Override
	public void onCallback(CarInfoDetailBean result) {
		onCompleted(result);
	}

	public abstract void onCompleted(CarInfoDetailBean result);
}
