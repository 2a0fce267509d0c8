/*
 * Sends a vehicle's initial mileage to the server as a POST with vehicleId and mileage parameters
 * and a JSON content-type header. The reply is parsed into a plain BaseResponse, whose succeed()
 * and message the caller reads. compositeParams must run first so that request has parameters to
 * send.
 */
package cn.com.quameren.lecheng.carshop.main.mileage;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 初始化里程请求类
 */
public class SetMileageRequest extends BaseRequest {
	// 请求参数
	private RequestParams mObdParams;
	// 获取请求的URL
	private String URL = ApiUrls.baseUrl
			+ "/xcgj-app-ws/ws/0.1/vehicle/mileage/init";

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		mObdParams = new RequestParams();
		mObdParams.put("vehicleId", params[0]);
		// Expects exactly (vehicleId, mileage) in that order; fewer than two arguments throws
		// ArrayIndexOutOfBoundsException.
		mObdParams.put("mileage", params[1]);
	}

	@Override
	public void request(Header[] header) {
		asynPost(URL, mObdParams, header);
	}

	@Override
	public Header[] compositeHead() {
		return new Header[] { new BasicHeader("Content-Type",
				"application/json") };
	}

	@Override
	public BaseResponse convertJsonToObject(String json) {
		return gson.fromJson(json, BaseResponse.class);
	}

}
