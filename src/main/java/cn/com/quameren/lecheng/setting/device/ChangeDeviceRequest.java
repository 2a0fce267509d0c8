/*
 * Sends the device-change request as a JSON-typed POST to the terminal updateImei endpoint and
 * parses the reply into a plain BaseResponse. compositeParams fills the parameters that request
 * later posts, so it has to run first.
 */
package cn.com.quameren.lecheng.setting.device;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class ChangeDeviceRequest extends BaseRequest {

	private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/terminal/updateImei";
	
	private RequestParams mObdParams;
	
	@Override
	public Header[] compositeHead() {
		Header jsonHead = new BasicHeader("Content-Type", "application/json");
		return new Header[]{
				jsonHead
		};
	}
	
	@Override
	public void compositeParams(String... args) {
		super.compositeParams(args);
		mObdParams = new RequestParams();
		mObdParams.put("newimei", args[0]);
		mObdParams.put("newcode", args[1]);
		mObdParams.put("oldimei", args[2]);
		mObdParams.put("userId", args[3]);
	}
	
	@Override
	public BaseResponse convertJsonToObject(String json) {
		return gson.fromJson(json, BaseResponse.class);
	}
	
	@Override
	public void request(Header[] httpHead) {
		asynPost(URL, mObdParams, httpHead);
	}
}
