/*
 * Fetches the styles of one series. compositeParams stores the adapter value and modelId, request
 * sends them by asynchronous GET, and convertJsonToObject parses the reply and sorts items newest
 * year first. That sort keeps each year's styles together for StyleListAdapter's year headers.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;

import java.util.Collections;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetStyleListRequest extends BaseRequest {

	private static final String TAG = "GetLatestVersionRequest";
	private static String url = ApiUrls.STYLE_LIST_URL;
	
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
		obdParams.put("adapter", params[0]);
		obdParams.put("modelId", params[1]);
	}

	@Override
	public StyleBean convertJsonToObject(String message) {
		StyleBean styleBean = gson.fromJson(message, StyleBean.class);
		
		if (null != styleBean && null != styleBean.items) {
			Collections.sort(styleBean.items);
		}
		
		return styleBean;
	}

	@Override
	public void request(Header[] headers) {
		asynGet(url, obdParams, headers);
	}

	public static class StyleBean extends BaseResponse {

		public String count;
		public List<StyleItems> items;
		
	}

	public static class StyleItems extends BaseResponse implements Comparable<StyleItems>{
		public String styleId;
		public String styleName;
		public String year;
		
		// newest year first
		@Override
		public int compareTo(StyleItems another) {
			// Compares year strings, not numbers. For four-digit years this matches numeric order,
			// so 2016 comes before 2015; a null year throws NullPointerException.
			return another.year.compareTo(this.year);
		}
	}

}
