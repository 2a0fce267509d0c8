/*
 * Posts a mobile number, a new password and a captcha to the modify-password endpoint with a JSON
 * content-type header, then parses the reply into StatusBean. compositeParams builds the map that
 * request sends, so it must be called first.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetModifyPasswordRequest extends BaseRequest {

	private static final String TAG = "GetModifyPasswordRequest";
	private static String url = ApiUrls.MODIFY_PASSWORD_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };
		
		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		
		// Values are taken in order: params[0] is the mobile, params[1] is sent as newpwd and
		// params[2] as captcha. For example, ("m","p","c") sends mobile=m, newpwd=p and captcha=c,
		// and fewer than three values throw ArrayIndexOutOfBoundsException.
		obdParams = new RequestParams();
		obdParams.put("mobile", params[0]);
		obdParams.put("newpwd", params[1]);
		obdParams.put("captcha", params[2]);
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
	 * Holds no fields beyond BaseResponse.
	 */
	public static class StatusBean extends BaseResponse {

	}

}
