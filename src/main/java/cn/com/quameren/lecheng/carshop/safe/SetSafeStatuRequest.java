/*
 * Sets a device's monitor status. compositeParams puts params[0] as imei and params[1] as status,
 * request POSTs them asynchronously with a JSON content-type header, and convertJsonToObject
 * parses the reply as a plain BaseResponse. compositeParams must run before request and needs at
 * least two arguments.
 */
package cn.com.quameren.lecheng.carshop.safe;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

public class SetSafeStatuRequest extends BaseRequest {
	
	private RequestParams mObdParams;
    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/monitor";

	@Override
	public Header[] compositeHead() {
		return new Header[]{ new BasicHeader( HTTP.CONTENT_TYPE, "application/json")};
	}

	@Override
	public BaseResponse convertJsonToObject(
			String jsonString) {
		return gson.fromJson(jsonString, BaseResponse.class);
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		this.mObdParams = new RequestParams();
		mObdParams.put("imei", params[0]);
		mObdParams.put("status", params[1]);
	}

	@Override
	public void request(Header[] head) {
		asynPost(URL, mObdParams, head);
	}

}
