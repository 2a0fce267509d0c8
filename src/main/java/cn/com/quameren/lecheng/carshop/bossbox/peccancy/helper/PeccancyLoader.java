/*
 * ResultCallback typed to PeccancyDetailBean whose onCallback does nothing but pass the result,
 * unchanged, to the subclass's onCompleted.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailBean;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 违章查询结果的回调，结果交给 onCompleted。
 */
abstract class PeccancyLoader implements ResultCallback<PeccancyDetailBean> {
	@Override
	public void onCallback(PeccancyDetailBean result) {
		onCompleted(result);
	}

	public abstract void onCompleted(PeccancyDetailBean result);
}
