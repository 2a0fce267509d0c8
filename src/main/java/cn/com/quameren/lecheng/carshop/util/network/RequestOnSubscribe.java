package cn.com.quameren.lecheng.carshop.util.network;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NetworkUtil;

import com.d.a.ak;
import com.d.a.am;
import com.d.a.aq;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs one blocking HTTP call on the subscribing thread, emitting the response once or an error.
 */
class RequestOnSubscribe implements Observable.OnSubscribe {

	final am request;
	final BaseRequest owner;

	RequestOnSubscribe(BaseRequest owner, am request) {
		this.owner = owner;
		this.request = request;
	}

	public void executeRequest(Subscriber<? super aq> subscriber) {
		if (!NetworkUtil.isNetworkAvailable(MainApplication.appContext)) {
			// The error is null, so onError receives no cause.
			subscriber.onError(null);
		} else {
			DeviceInfo.addCommonParams(request);
			ak exeRequest = null;
			aq result = null;

			try {

				// The cookie is added to every request, including "null" when none has been
				// stored.
				request.b("Cookie", "cdtAppOrMicroCookie=" + BaseRequest.cookie);
				exeRequest = request.a();
				result = BaseRequest.httpClient.a(exeRequest).a();
			} catch (Exception e) {
				if (exeRequest != null) {
					LogUtil.info(exeRequest.c());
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
		executeRequest((Subscriber<? super aq>) o);
	}
}
