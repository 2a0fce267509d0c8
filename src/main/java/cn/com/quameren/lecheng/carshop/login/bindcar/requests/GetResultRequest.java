/*
 * Asks the server for the result of a vehicle style change. compositeParams stores the vehicleId,
 * request sends it by asynchronous GET, and convertJsonToObject maps the JSON reply to a
 * ResultBean with status, vehicle style, time and fail reason.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar.requests;

import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetResultRequest extends BaseRequest {
	private static final String TAG = "GetResultRequest";
	private static String url = ApiUrls.RESULT_URL;

	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		return new Header[] { new BasicHeader(HTTP.CONTENT_TYPE,
				"application/json") };
	}

	@Override
	public void compositeParams(String... params) {
		// Needs at least one argument; params[0] is sent as vehicleId, and a missing one throws
		// ArrayIndexOutOfBoundsException.
		super.compositeParams(params);
		obdParams = new RequestParams();
		obdParams.put("vehicleId", params[0]);
	}

	@Override
	public ResultBean convertJsonToObject(String message) {
		// Unlike the brand and style requests, nothing is post-processed.
		return gson.fromJson(message, ResultBean.class);
	}

	@Override
	public void request(Header[] headers) {
		asynGet(url, obdParams, headers);
	}

	public static class ResultBean extends BaseResponse {

		public String status;
		public LoginStatusBean.VehicleStyleInfo vehicleStyle;
		public String time;
		public String failReason;

	}

}
