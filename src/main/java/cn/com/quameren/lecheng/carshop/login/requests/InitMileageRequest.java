/*
 * Posts a vehicle id, a mileage and a "from" value to the init-mileage endpoint with a JSON
 * content-type header, and parses the reply into InitMileStatusBean. compositeParams stores the
 * three values and must run before request, because obdParams is null until then.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class InitMileageRequest extends BaseRequest {

	private static final String TAG = "InitMileageRequest";
	private static String url = ApiUrls.INIT_MILEAGE_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };

		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		// Here the caller supplies "from" as params[2], whereas BindOBDRequest fixes it to "init".
		// For example, ("7","12000","init") sends vehicleId 7, mileage 12000 and from init.
		obdParams = new RequestParams();
		obdParams.put("vehicleId", params[0]);
		obdParams.put("mileage", params[1]);
		obdParams.put("from", params[2]);
	}

	@Override
	public InitMileStatusBean convertJsonToObject(String jsonString) {
		return gson.fromJson(jsonString, InitMileStatusBean.class);
	}

	@Override
	public void request(Header[] headers) {
		asynPost(url, obdParams, headers);
	}

	/**
	 * Adds no fields to BaseResponse.
	 */
	public static class InitMileStatusBean extends BaseResponse {

	}
}
