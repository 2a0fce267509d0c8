/*
 * Posts user feedback to the feedback endpoint with a JSON content-type header and parses the
 * reply into a plain BaseResponse.
 */
package cn.com.quameren.lecheng.setting.suggestions;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class SuggestionsRequest extends BaseRequest{
	private String URL= ApiUrls.BASE_URL+"/xcgj-app-ws/ws/0.1/feedback";
	
	private RequestParams mObdParams;
	
	@Override
	public Header[] compositeHead() {
		Header header = new BasicHeader("Content-Type", "application/json");
		return new Header[] {header};
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		mObdParams = new RequestParams();
		// Parameters are positional: userId, content, then contact; fewer than three throws
		// ArrayIndexOutOfBoundsException.
		mObdParams.put("userId", params[0]);
		mObdParams.put("content", params[1]);
		mObdParams.put("contact", params[2]);
	}

	@Override
	public BaseResponse convertJsonToObject(String json) {
		return gson.fromJson(json, BaseResponse.class);
	}

	@Override
	public void request(Header[] headers) {
		// mObdParams is filled only in compositeParams, so that must have run before this post.
		asynPost(URL, mObdParams, headers);
		
	}

}
