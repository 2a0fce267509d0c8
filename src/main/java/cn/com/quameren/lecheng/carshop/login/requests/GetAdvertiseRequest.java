/*
 * Fetches an advertisement with a GET to the advertise endpoint, sending no query parameters, and
 * parses the JSON into an AdvertiseBean. compositeParams does nothing, so request can be called
 * straight away with the header from compositeHead.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetAdvertiseRequest extends BaseRequest {
	private static String url = ApiUrls.ADVERTISE_URL;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };
		return headers;
	}

	@Override
	public void compositeParams(String... params) {
	}

	@Override
	public AdvertiseBean convertJsonToObject(String jsonString) {
		return gson.fromJson(jsonString, AdvertiseBean.class);
	}

	@Override
	public void request(Header[] headers) {
		// null is passed as the parameters because this request builds none.
		asynGet(url, null, headers);
	}

	/**
	 * Gson maps each JSON key by name onto these fields. startTime and endTime are longs, while
	 * waitTime is kept as a String.
	 */
	public static class AdvertiseBean extends BaseResponse {
		public String id;
		public String operator;
		public long startTime;
		public long endTime;
		public String waitTime;
		public String link;
		public String previewAndroidPic;
		public String created;
		public String remark;

		/**
		 * Two beans count as equal when their ids match, whatever their other fields hold. A null
		 * argument gives false.
		 */
		@Override
		public boolean equals(Object o) {
			return o!= null ? this.id.equals(((AdvertiseBean)o).id) : false;
		}

	}
}
