/*
 * Splits a submission response into onSuccess, or onFailure with the server's message, so
 * subclasses never check succeed themselves.
 */
package cn.com.quameren.lecheng.setting.suggestions;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 提交意见反馈的回调：成功时调用onSuccess，失败时带上返回的错误信息调用onFailure
 */
abstract class SubmitSuggestionsRequestListener implements ResultCallback<BaseResponse> {

	@Override
	public void onCallback(BaseResponse result) {
		if (result.succeed()) {
			onSuccess();
		} else {
			onFailure(result.getMessage());
		}
	}

	public abstract void onSuccess();

	public abstract void onFailure(String errorMessage);
}
