/*
 * Fetches the monitor status of one device by its imei. compositeParams builds the query, request
 * sends it as an asynchronous GET, and convertJsonToObject turns the reply into a SafeStatuBean
 * holding status and time. compositeParams has to run before request, because request reads the
 * params it creates.
 */
package cn.com.quameren.lecheng.carshop.safe;

import org.apache.http.Header;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

public class GetSafeStatuRequest extends BaseRequest {
	
	private RequestParams mObdParams;
    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/monitor";
    
    public class SafeStatuBean extends BaseResponse {
		public String status;
		public String time;
	}    

	@Override
	public Header[] compositeHead() {
		return null;
	}

	@Override
	public SafeStatuBean convertJsonToObject(
			String jsonString) {
		return gson.fromJson(jsonString, SafeStatuBean.class);
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		this.mObdParams = new RequestParams();
		// Calling with no arguments throws ArrayIndexOutOfBoundsException here.
		mObdParams.put("imei", params[0]);
	}

	@Override
	public void request(Header[] head) {
		asynGet(URL, mObdParams, head);
	}

}
