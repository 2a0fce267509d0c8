/*
 * Builds a GET request for one vehicle's condition and turns the JSON reply into a ConditionBean,
 * saving the raw JSON to preferences first. compositeParams must run before request, because
 * request sends the parameter object that compositeParams creates. compositeHead builds no
 * headers.
 */
package cn.com.quameren.lecheng.carshop.main.mileage;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;

/**
 * 获取条件信息的请求类
 */
public class GetConditionRequest extends BaseRequest {

	private RequestParams mObdParams;
	private String URL = ApiUrls.baseUrl + "/xcgj-app-ws/ws/0.1/condition";

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		mObdParams = new RequestParams();
		// params[0] is the vehicle id; calling with no arguments throws
		// ArrayIndexOutOfBoundsException.
		mObdParams.put("vehicleId", params[0]);
	}

	@Override
	public void request(Header[] header) {
		asynGet(URL, mObdParams, header);
	}

	@Override
	public Header[] compositeHead() {
		// No headers are built for this GET, so callers of compositeHead get null.
		return null;
	}

	@Override
	public ConditionBean convertJsonToObject(String json) {
		// 保存返回的JSON
		PreferenceStore.saveConditionJson(json);
		return gson.fromJson(json, ConditionBean.class);
	}

	/**
	 * 条件查询结果实体类
	 */
	public class ConditionBean extends BaseResponse {
		/**
		 * Every field keeps the raw JSON string, so readings such as mileage, fuel and voltage,
		 * and flags such as canReadMileage, are not parsed here.
		 */
		public String allowInitMileage;
		public String canReadFuel;
		public String canReadMileage;
		public String fuel;
		public String fuelStatus;
		public String mileage;
		public String time;
		public String voltage;
		public String voltageStatus;
	}

}
