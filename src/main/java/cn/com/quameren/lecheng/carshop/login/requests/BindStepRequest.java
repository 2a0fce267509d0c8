/*
 * Posts a user id and a step to the bind-step endpoint with a JSON content-type header, and reads
 * back only the base response fields. compositeParams must run before request, because request
 * posts obdParams, which is null until then.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class BindStepRequest extends BaseRequest {
	private static final String TAG = "BindStepRequest";
	private static String url = ApiUrls.BIND_STEP_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };

		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);

		// Values are positional: params[0] is the user id and params[1] the step. For example,
		// ("42","3") sends userId 42 and step 3, and a shorter array throws
		// ArrayIndexOutOfBoundsException.
		obdParams = new RequestParams();
		obdParams.put("userId", params[0]);
		obdParams.put("step", params[1]);
	}

	@Override
	public BindStepStatusBean convertJsonToObject(String jsonString) {
		return gson.fromJson(jsonString, BindStepStatusBean.class);
	}

	@Override
	public void request(Header[] headers) {
		asynPost(url, obdParams, headers);
	}

	/**
	 * Adds no fields, so the parsed reply carries only what BaseResponse declares.
	 */
	public static class BindStepStatusBean extends BaseResponse {

	}
}
