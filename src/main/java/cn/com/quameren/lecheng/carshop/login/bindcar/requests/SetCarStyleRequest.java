/*
 * Submits the chosen style for a vehicle. compositeParams stores styleId, vehicleId and from,
 * request sends them by asynchronous POST with a JSON content-type header, and the reply is parsed
 * only as a BaseResponse.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class SetCarStyleRequest extends BaseRequest {

	private static final String TAG = "GetLatestVersionRequest";
	private static String url = ApiUrls.SET_CAR_STYLE_URL;
	
	private RequestParams obdParams;
	
	@Override
	public Header[] compositeHead() {
		return new Header[] { 
			new BasicHeader(HTTP.CONTENT_TYPE, "application/json"), 
		};
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		obdParams = new RequestParams();
		obdParams.put("styleId", params[0]);
		obdParams.put("vehicleId", params[1]);
		obdParams.put("from", params[2]);
	}

	@Override
	public BaseResponse convertJsonToObject(String message) {
		BaseResponse baseBean = gson.fromJson(message, BaseResponse.class);
		return baseBean;
	}

	@Override
	public void request(Header[] headers) {
		// Unlike the brand, series, style and result requests, which use GET, this one posts its
		// parameters.
		asynPost(url, obdParams, headers);
	}


}
