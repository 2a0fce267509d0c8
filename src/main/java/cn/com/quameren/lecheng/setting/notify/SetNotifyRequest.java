/*
 * Posts a full set of notification settings, with a JSON content type, to the same path
 * GetNotifyRequest reads. The reply is parsed as a plain BaseResponse, whose success flag and
 * message NotifyInfoActivity checks.
 */
package cn.com.quameren.lecheng.setting.notify;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

/**
 * 消息通知设置接口
 */
public class SetNotifyRequest extends BaseRequest {

	private RequestParams mObdParams;
	private String URL = ApiUrls.BASE_URL+"/xcgj-app-ws/ws/0.1/monitor/setting/message/notification";

	
	//设置请求头
	@Override
	public Header[] compositeHead() {
		Header[] mHeads = new Header[1];
		mHeads[0] = new BasicHeader(HTTP.CONTENT_TYPE, "application/json");
		return mHeads;
	}
	
	//设置请求体
	@Override
	public void compositeParams(String... args) {
		super.compositeParams(args);
		mObdParams = new RequestParams();
		// The arguments are positional and need exactly the order NotifyInfoActivity.sendSetting
		// passes: imei, then the eleven settings. Fewer than twelve throws
		// ArrayIndexOutOfBoundsException, and extras are ignored.
		mObdParams.put("imei", args[0]);
		mObdParams.put("ignate", args[1]);
		mObdParams.put("displace", args[2]);
		mObdParams.put("shake", args[3]);
		mObdParams.put("level", args[4]);
		mObdParams.put("fuel", args[5]);
		mObdParams.put("lowFuel", args[6]);
		mObdParams.put("battery", args[7]);
		mObdParams.put("lowBattery", args[8]);
		mObdParams.put("trip", args[9]);
		mObdParams.put("weekReport", args[10]);
		mObdParams.put("maintenance", args[11]);
	}

	@Override
	public BaseResponse convertJsonToObject(String json) {
		return gson.fromJson(json, BaseResponse.class);
	}

	@Override
	public void request(Header[] mHeads) {
		// mObdParams is rebuilt on each compositeParams call, so a request carries only the latest
		// arguments.
		asynPost(URL, mObdParams, mHeads);
	}
	
}
