/*
 * Reads a vehicle's mileage with a GET to the read-mileage endpoint, passing the vehicle id as a
 * parameter, and parses the reply into GetMileStatusBean. compositeParams stores the id and must
 * run before request, which sends obdParams and would otherwise pass null.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetMileageRequest extends BaseRequest {

	private static final String TAG = "GetMileageRequest";
	private static String url = ApiUrls.READ_MILEAGE_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };
		
		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		obdParams = new RequestParams();
		// Only params[0] is used, as vehicleId; any further values are ignored.
		obdParams.put("vehicleId", params[0]);
	}

	@Override
	public GetMileStatusBean convertJsonToObject(String jsonString) {
		return gson.fromJson(jsonString, GetMileStatusBean.class);
	}

	@Override
	public void request(Header[] headers) {
		asynGet(url, obdParams, headers);
	}

	/**
	 * The fields are private with getters only, and Gson fills them by reflection from the JSON
	 * keys canReadMileage and mileage. Both are kept as Strings, so callers convert any number
	 * themselves.
	 */
	public static class GetMileStatusBean extends BaseResponse{

		private String canReadMileage;
		private String mileage;

		public String getCanReadMileage() {
			return canReadMileage;
		}
		public String getMileage() {
			return mileage;
		}

	}
}
