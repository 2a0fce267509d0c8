package cn.com.quameren.lecheng.carshop.util.network;

/**
 * Splits a result into success (HTTP 200) and failure with the status code and message.
 */
public abstract class AbstractRequestCallback<T extends BaseResponse> implements ResultCallback<T> {

	/**
	 * result must not be null; its succeed() check alone decides which of the two methods runs.
	 */
	@Override
	public void onCallback(T result) {
		if (result.succeed()) {
			onRequestSuccess(result);
		} else {
			onRequestFailed(result.resCode, result.getMessage());
		}
	}

	public abstract void onRequestSuccess(T t);

	public abstract void onRequestFailed(int errorCode, String message);
}
