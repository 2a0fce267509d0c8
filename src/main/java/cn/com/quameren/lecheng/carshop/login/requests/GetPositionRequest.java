/*
 * Builds a GET request with a JSON content type for a vehicle's last reported position, and parses
 * the reply into GetPostionStatusBean. compositeParams must run before request, because request
 * sends the parameters that compositeParams builds.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

/**
 * 获取车辆最后上报的位置
 */
public class GetPositionRequest extends BaseRequest {
	private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/vehicle/position";
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };
		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		// params[0]: vehicleId
		obdParams = new RequestParams();
		// Only the first argument is used. Calling with no arguments throws
		// ArrayIndexOutOfBoundsException.
		obdParams.put("vehicleId", params[0]);
	}

	@Override
	public GetPostionStatusBean convertJsonToObject(String jsonString) {
		return gson.fromJson(jsonString, GetPostionStatusBean.class);
	}

	@Override
	public void request(Header[] headers) {
		// obdParams stays null until compositeParams has run.
		asynGet(url, obdParams, headers);
	}

	/**
	 * 位置：地址、上报时间(毫秒)、纬度、经度
	 */
	public static class GetPostionStatusBean extends BaseResponse {
		/**
		 * All fields are kept as the strings received, so callers parse lat, lng and time
		 * themselves where they need numbers.
		 */
		public String address;
		public String time;
		public String lat;
		public String lng;

		public String getAddress() {
			return address;
		}

		public String getTime() {
			return time;
		}

		public String getLat() {
			return lat;
		}

		public String getLng() {
			return lng;
		}
	}
}
