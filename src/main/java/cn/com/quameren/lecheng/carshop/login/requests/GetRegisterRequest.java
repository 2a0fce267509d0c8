/*
 * Posts a username, password and captcha to the register endpoint with a JSON content-type header,
 * then parses the reply into StatusBean. compositeParams must be called before request, because
 * request sends obdParams, which stays null until that first call.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetRegisterRequest extends BaseRequest {

	private static final String TAG = "GetRegisterRequest";
	private static String url = ApiUrls.REGISTER_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };

		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);

		// Values are positional: params[0] is the username, params[1] the password and params[2]
		// the captcha. For example, ("u","p","c") sends username=u, password=p and captcha=c, and
		// a shorter array throws ArrayIndexOutOfBoundsException.
		obdParams = new RequestParams();
		obdParams.put("username", params[0]);
		obdParams.put("password", params[1]);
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
	 * Empty, so only the BaseResponse fields are read from the reply.
	 */
	public static class StatusBean extends BaseResponse {

	}
}
