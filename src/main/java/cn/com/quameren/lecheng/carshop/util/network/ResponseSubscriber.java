/*
 * Last stage of BaseRequest's pipeline, running on the main thread. It passes each mapped result
 * to the owner's callback and turns any error into a result with code 400 built from localized
 * error text. A 401 is answered by logging out and opening LoginActivity instead of calling back.
 */
package cn.com.quameren.lecheng.carshop.util.network;

import android.content.Intent;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.login.LoginActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import rx.Subscriber;

class ResponseSubscriber extends Subscriber {

	final BaseRequest owner;

	ResponseSubscriber(BaseRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onCompleted() {

	}

	@SuppressWarnings("unchecked")
	@Override
	public void onError(Throwable e) {
		String error = MainApplication.appContext.getString(R.string.error_unknown);
		BaseResponse unknownObj = owner.convertJsonToObject(error);
		unknownObj.resCode = 400;
		if (owner.mCallback != null) {
			owner.mCallback.onCallback(unknownObj);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public void onNext(Object arg0) {
		BaseResponse result = (BaseResponse) arg0;

		handleResponse(result);
	}

	// a 401 drops the login state and sends the user to the login screen
	public void handleResponse(BaseResponse result) {
		// A 401 never reaches the callback; when the user is already logged out, nothing happens.
		if (result.resCode == 401) {
			if (PreferenceStore.isLogin(MainApplication.appContext)) {
				PreferenceStore.setLogin(MainApplication.appContext, false);
				Intent intent = new Intent(MainApplication.appContext, LoginActivity.class);
				// Required because the activity is started from the application context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MainApplication.appContext.startActivity(intent);
			}
		} else {
			if (owner.mCallback != null) {
				owner.mCallback.onCallback(result);
			}
		}
	}
}
