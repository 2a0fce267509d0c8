/*
 * Sends an operate-log entry to the operateLog endpoint under ApiUrls.baseUrl. compositeParams
 * must run before request, because it builds the parameter set that request posts; operateType is
 * always "01" and operateTime is the first argument. compositeHead declares a JSON body, and the
 * reply is parsed only as a plain BaseResponse.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 上传车主操作时间
 */
public class OperateLogRequest extends BaseRequest {
	private static final String TAG = "BindOBDRequest";
	private static String url;
	private RequestParams obdParams;

	static {
		url = ApiUrls.baseUrl + "/xcgj-app-ws/ws/0.1/operateLog";
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		obdParams = new RequestParams();
		obdParams.put("operateType", "01");
		// Needs at least one argument; an empty params array throws ArrayIndexOutOfBoundsException
		// here.
		obdParams.put("operateTime", params[0]);
	}

	@Override
	public BaseResponse convertJsonToObject(String json) {
		BaseResponse baseResponse = gson.fromJson(json, BaseResponse.class);
		return baseResponse;
	}

	@Override
	public Header[] compositeHead() {
		Header[] mHeaders = {
		new BasicHeader("Content-Type", "application/json") // 声明数据提交的方式
		};
		return mHeaders;
	}

	@Override
	public void request(Header[] headers) {
		// obdParams is still null if compositeParams was not called first.
		asynPost(url, obdParams, headers);
	}
}
