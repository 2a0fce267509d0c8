/*
 * Turns an OkHttp Response into the owner's BaseResponse subclass. It reads the body and swaps in
 * localized error text when the body is unreadable, empty or unsuccessful. It then parses the body
 * with convertJsonToObject, stores the HTTP code and wraps the result in a one-item Observable for
 * BaseRequest's flatMap.
 */
package cn.com.quameren.lecheng.carshop.util.network;

import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.LogUtil;

import com.squareup.okhttp.Response;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

class ResponseMapper implements Func1 {

	final BaseRequest owner;

	ResponseMapper(BaseRequest owner) {
		this.owner = owner;
	}

	public Observable<BaseResponse> mapResponse(Response requestResult) {
		int code = requestResult.code();
		String body = null;
		try {
			// string() reads the whole body into memory and closes it.
			body = requestResult.body().string();
		} catch (IOException e) {
			LogUtil.logException(e);
			body = MainApplication.appContext.getString(R.string.error_unknown);
		}
		if (TextUtils.isEmpty(body)) {
			body = MainApplication.appContext.getString(R.string.error_empty_response);
		} else if (code == 400) {
			// an HTML error page is replaced, otherwise the surrounding quotes are stripped
			if(body.contains("<")) {
				body =  MainApplication.appContext.getString(R.string.error_unknown);
			} else {
				// For example, a 400 body of "Bad token" with its quotes becomes Bad token without
				// them.
				body = body.substring(1, body.length() - 1);
			}
		} else if (code != 200 && code != 201) {
			// Only 200 and 201 keep their body. The code is still stored below, so a 401 reaches
			// ResponseSubscriber with error text.
			body = MainApplication.appContext.getString(R.string.error_unknown);
		}

		LogUtil.log("recieve response:" + requestResult.request().urlString());
		LogUtil.log(code + "::" + body);
		BaseResponse result = null;
		try {
			result = owner.convertJsonToObject(body);
		} catch (Exception e) {
			LogUtil.logException(e);
			String error = MainApplication.appContext.getString(R.string.error_unknown);
			result = owner.convertJsonToObject(error);
		}

		// Set after parsing, so the HTTP code overrides whatever the parsed JSON held.
		result.resCode = code;

		return Observable.just(result);
	}

	@Override
	public Object call(Object responseObj) {
		return mapResponse((Response) responseObj);
	}

}
