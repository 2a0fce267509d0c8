/*
 * Posts one mobile number to the Chezheng validate-code endpoint with a JSON content-type header.
 * The caller passes the number to compositeParams first; request then posts the stored params,
 * which are still null if that step was skipped. The reply is parsed into a StatusBean that holds
 * only the base response fields.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class ChezhengGetPhoneValidateCodeRequest extends
		BaseRequest {
	private static final String TAG = "ChezhengGetPhoneValidateCodeRequest";
	private static String url = ApiUrls.CHEZHENG_VALIDATE_CODE_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };

		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);

		// Only params[0] is read: extra values are ignored, and an empty array throws
		// ArrayIndexOutOfBoundsException.
		obdParams = new RequestParams();
		obdParams.put("mobile", params[0]);
	}

	@Override
	public StatusBean convertJsonToObject(String jsonString) {
		return gson.fromJson(jsonString, StatusBean.class);
	}

	@Override
	public void request(Header[] headers) {
		asynPost(url, obdParams, headers);
	}

	/**
	 * An empty subclass, so Gson fills just the BaseResponse fields.
	 */
	public static class StatusBean extends BaseResponse {

	}
}
