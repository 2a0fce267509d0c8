/*
 * Fetches the current notification settings with an asynchronous GET and parses the JSON reply
 * into NotifyBean with gson. The request carries no parameters, and NotifyInfoActivity turns
 * NotifyBean's string fields into flags and numbers, with defaults.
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
public class GetNotifyRequest extends BaseRequest {

	private static final String TAG = "GetNotifyRequestActivity";
	
	private RequestParams obdParams;
	/**
	 * This is the same path SetNotifyRequest posts to; only the HTTP method differs.
	 */
	private static String url = ApiUrls.BASE_URL+"/xcgj-app-ws/ws/0.1/monitor/setting/message/notification";

	
	//设置请求头
	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[1];
		headers[0] = new BasicHeader(HTTP.CONTENT_TYPE, "application/json");
		return headers;
	}
	
	//设置请求体
	@Override
	public void compositeParams(String... args) {
		super.compositeParams(args);
		// The query is always an empty RequestParams; any arguments reach only the parent's
		// compositeParams.
		obdParams = new RequestParams();
	}
	
	@Override
	public NotifyBean convertJsonToObject(String json) {
		// Every field arrives as text, so the activity parses each one and falls back to a default
		// when parsing fails.
		return gson.fromJson(json, NotifyBean.class);
	}
	
	@Override
	public void request(Header[] headers) {
		// Sends the headers passed in, along with the empty obdParams built by compositeParams.
		asynGet(url, obdParams, headers);
	}

	/**
	 * 消息通知内容
	 */
	public static class NotifyBean extends BaseResponse {

		/** 火警是否打开 */
		public String ignate;
		/** 位移是否打开 */
		public String displace;
		/** 震动是否打开 */
		public String shake;
		/** 震动级别 */
		public String level;
		/** 低油是否打开 */
		public String fuel;
		/** 低油门槛 */
		public String lowFuel;
		/** 低压是否打开 */
		public String battery;
		/** 低压门槛 */
		public String lowBattery;
		/** 行程提醒是否打开 */
		public String trip;
		/** 周报是否打开 */
		public String weekReport;
		/** 维修信息是否打开 */
		public String maintenance;

	}
}
