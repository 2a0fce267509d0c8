/*
 * Posts a mobile number and a business type to the validate-code endpoint with a JSON content-type
 * header. compositeParams stores the two values before request posts them, and the reply is read
 * into a StatusBean with only base response fields.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetPhoneValidateCodeRequest extends BaseRequest {

	private static final String TAG = "GetPhoneValidateCodeRequest";
	private static String url = ApiUrls.VALIDATE_CODE_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };

		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);

		// params[0] goes to mobile and params[1] to businessType. Each call builds a fresh map, so
		// calling again replaces both values.
		obdParams = new RequestParams();
		obdParams.put("mobile", params[0]);
		obdParams.put("businessType", params[1]);
	}

	@Override
	public StatusBean convertJsonToObject(String jsonString) {
		return gson.fromJson(jsonString, StatusBean.class);
	}

	@Override
	public void request(Header[] headers) {
		asynPost(url, obdParams, headers);
	}

	public static class StatusBean extends BaseResponse {

	}
}
