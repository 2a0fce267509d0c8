/*
 * Builds a GET request that asks the server for the latest app version and parses the JSON reply
 * into VersionBean with the inherited gson instance. compositeParams has to run before request,
 * because it fills obdParams with the name and version that request sends. compositeHead supplies
 * the JSON content-type header for the call.
 */
package cn.com.quameren.lecheng.carshop.login.checkupdate.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class GetLatestVersionRequest extends BaseRequest {
	
	private static final String TAG = "GetLatestVersionRequest";

	private static String url = ApiUrls.GET_LATEST_VERSION_URL;
	
	private RequestParams obdParams;

	/**
	 * Parsed reply, with every field kept as the raw string from the JSON.
	 */
	public static class VersionBean extends BaseResponse{
		
		public String success;
		
		public String current_version;
		public String found_newer;
		
		public String upgrade;
		public String url;
	}
	
	@Override
	public Header[] compositeHead() {
		Header header0 = new BasicHeader("Content-Type", "application/json");
		return new Header[] { header0 };
	}

	@Override
	public void compositeParams(String... strings) {
		super.compositeParams(strings);
		obdParams = new RequestParams();
		// strings must hold at least two entries: the first is sent as name and the second as
		// version, and fewer throws ArrayIndexOutOfBoundsException.
		obdParams.put("name", strings[0]);
		obdParams.put("version", strings[1]);
	}

	@Override
	public VersionBean convertJsonToObject(String result) {
		VersionBean bean = gson.fromJson(result, VersionBean.class);
		return bean;
	}

	@Override
	public void request(Header[] headKeys) {
		// Sends the params built by compositeParams, so calling this first passes a null
		// obdParams.
		asynGet(url, obdParams, headKeys);
	}
	
}
