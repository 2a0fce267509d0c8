package cn.com.quameren.lecheng.carshop.util.network;

/**
 * Calls onSuccess for a succeeded response and onFail for any other.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseRequestListener implements ResultCallback {

	@Override
	public void onCallback(BaseResponse result) {
		if (result.succeed()) {
			onSuccess(result);
		} else {
			// Failures are wrapped so that onFail receives both the message and the resCode.
			onFail(new BaseErrorResponse(result));
		}
	}

	public abstract void onSuccess(BaseResponse response);

	public abstract void onFail(BaseErrorResponse error);
}
