/*
 * Fetches the shakeLevel setting for one vehicle. compositeParams puts params[0] as vehicleId,
 * request sends it as an asynchronous GET to the setting URL, and convertJsonToObject reads the
 * reply into SharkLevelBean's level string. Call compositeParams first, because request reads the
 * params it creates.
 */
package cn.com.quameren.lecheng.carshop.safe;

import org.apache.http.Header;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

public class GetSharkLevelRequest extends BaseRequest {
	private RequestParams mObdParams;
    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/monitor/setting/shakeLevel";
    
    public class SharkLevelBean extends BaseResponse {
		public String level;
	}    

	@Override
	public Header[] compositeHead() {
		return null;
	}

	@Override
	public SharkLevelBean convertJsonToObject(
			String jsonString) {
		return gson.fromJson(jsonString, SharkLevelBean.class);
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		this.mObdParams = new RequestParams();
		// Needs at least one argument, or the indexing throws.
		mObdParams.put("vehicleId", params[0]);
	}

	@Override
	public void request(Header[] head) {
		asynGet(URL, mObdParams, head);
	}

}
