/*
 * Posts a mobile number and captcha to the Chezheng login endpoint and parses the reply as a plain
 * BaseResponse. compositeParams stores both values, and request must come after it, since
 * obdParams is null before the first call. compositeHead supplies the JSON content-type header.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class ChezhengLoginRequest extends BaseRequest {

	private static final String TAG = "ChezhengLoginRequest";
	private static String url = ApiUrls.CHEZHENG_LOGIN_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };

		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		// super.compositeParams is not called here, unlike most of the sibling requests. params[0]
		// goes to mobile and params[1] to captcha, and fewer than two values throw
		// ArrayIndexOutOfBoundsException.
		obdParams = new RequestParams();
		obdParams.put("mobile", params[0]);
		obdParams.put("captcha", params[1]);
	}

	@Override
	public BaseResponse convertJsonToObject(String jsonString) {
		return gson.fromJson(jsonString, BaseResponse.class);
	}

	@Override
	public void request(Header[] headers) {
		asynPost(url, obdParams, headers);
	}

}
