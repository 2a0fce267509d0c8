/*
 * Fetches the brand list. compositeParams stores the adapter value, request sends an asynchronous
 * GET with a JSON content-type header, and convertJsonToObject parses the reply with gson and
 * sorts items by spell. compositeParams must run before request, which sends the params it built.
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

public class GetBrandListRequest extends BaseRequest {
	private static final String TAG = "GetLatestVersionRequest";
	private static String url = ApiUrls.BRAND_LIST_URL;

	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		return new Header[] { new BasicHeader(HTTP.CONTENT_TYPE,
				"application/json") };
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		obdParams = new RequestParams();
		obdParams.put("adapter", params[0]);
	}

	@Override
	public BrandBean convertJsonToObject(String message) {
		BrandBean brandBean = gson.fromJson(message, BrandBean.class);
		// A null reply or missing items list is returned as parsed, without sorting.
		if (null != brandBean && null != brandBean.items) {
		    Collections.sort(brandBean.items);
		}
		return brandBean;
	}

	@Override
	public void request(Header[] headers) {
		asynGet(url, obdParams, headers);
	}

	public static class BrandBean extends BaseResponse {

		public String count;
		public List<BrandItems> items;
		
	}

	public static class BrandItems extends BaseResponse implements Comparable<BrandItems>{
		public String brandId;
		public String imgUrl;
		public String brandName;
		public String spell;
		
		@Override
		public int compareTo(BrandItems another) {
			// Uses plain String order, so it is case-sensitive, and a null spell throws
			// NullPointerException.
			return this.spell.compareTo(another.spell);
		}
	}

}
