/*
 * Callback base for the result of adding car info: onCallback passes the AddedCarInfoDetailBean
 * unchanged to onCompleted, which each subclass implements.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsAddCarInfoRequest.AddedCarInfoDetailBean;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 添加汽车信息结果的回调，结果交给 onCompleted。
 */
abstract class AddCarResultHandler implements ResultCallback<AddedCarInfoDetailBean> {
	@Override
	public void onCallback(AddedCarInfoDetailBean result) {
		onCompleted(result);
	}

	public abstract void onCompleted(AddedCarInfoDetailBean result);
}
