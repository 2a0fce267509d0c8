package cn.com.quameren.lecheng.carshop.util.request;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * Only a succeeded response is passed on; failures are ignored.
 */
public abstract class MSimpleSuccessListener<T extends BaseResponse> implements ResultCallback<T> {

	@Override
	public void onCallback(T result) {
		// On failure nothing is called, so the subclass gets no signal at all.
		if (result.succeed()) {
			onGetDataSuccess(result);
		}
	}

	public abstract void onGetDataSuccess(T data);
}
