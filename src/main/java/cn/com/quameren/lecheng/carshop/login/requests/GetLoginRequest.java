/*
 * Posts a username and password to the login endpoint with a JSON content-type header and parses
 * the reply as a bare BaseResponse. compositeParams must come before request, because obdParams is
 * only created there.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetLoginRequest extends BaseRequest {

	private static String url = ApiUrls.LOGIN_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };
		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		// params[0] is the username and params[1] the password. super.compositeParams is not
		// called here, and fewer than two values throw ArrayIndexOutOfBoundsException.
		obdParams = new RequestParams();
		obdParams.put("username", params[0]);
		obdParams.put("password", params[1]);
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
