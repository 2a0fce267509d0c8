/*
 * Performs the HTTP call when the Observable is subscribed, on the IO scheduler chosen by
 * BaseRequest. It emits the single Response and completes, or signals onError with no Throwable
 * when there is no network or the call throws.
 */
package cn.com.quameren.lecheng.carshop.util.network;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NetworkUtil;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import rx.Observable;
import rx.Subscriber;

class RequestOnSubscribe implements Observable.OnSubscribe {

	final Request.Builder request;
	final BaseRequest owner;

	RequestOnSubscribe(BaseRequest owner, Request.Builder request) {
		this.owner = owner;
		this.request = request;
	}

	public void executeRequest(Subscriber<? super Response> subscriber) {
		if (!NetworkUtil.isNetworkAvailable(MainApplication.appContext)) {
			subscriber.onError(null);
		} else {
			// Common headers and the cookie are added at run time, so they carry the login and
			// location state current when the call starts.
			DeviceInfo.addCommonParams(request);
			Request exeRequest = null;
			Response result = null;

			try {

				request.addHeader("Cookie", "cdtAppOrMicroCookie=" + BaseRequest.cookie);
				exeRequest = request.build();
				result = BaseRequest.httpClient.newCall(exeRequest).execute();
			} catch (Exception e) {
				if (exeRequest != null) {
					LogUtil.info(exeRequest.urlString());
				}
				LogUtil.logException(e);
				subscriber.onError(null);
				return;
			}
			subscriber.onNext(result);

			subscriber.onCompleted();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void call(Object o) {
		executeRequest((Subscriber<? super Response>) o);
	}
}
