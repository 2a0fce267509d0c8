/*
 * Fetches vehicle data with a parameterless GET to the vehicle endpoint and maps the JSON reply
 * onto LoginStatusBean.VehicleInfo. With no compositeParams override, the request body carries
 * nothing of its own.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean.VehicleInfo;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;

public class GetNewCarInfoRequest extends BaseRequest{
	
	private String URL = ApiUrls.BASE_URL+"/xcgj-app-ws/ws/0.1/vehicle";

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader("Content-Type", "application/json") };
		return headers;
	}
	
	@Override
	public VehicleInfo convertJsonToObject(String responseString) {
		return gson.fromJson(responseString, VehicleInfo.class);
	}

	@Override
	public void request(Header[] headers) {
		// The params argument is null, so the request relies on the URL and headers alone.
		asynGet(URL, null, headers);
	}


}
