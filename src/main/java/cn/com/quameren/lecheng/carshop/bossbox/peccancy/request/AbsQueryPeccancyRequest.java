/*
 * Base for peccancy queries sent by GET with a JSON content-type header. compositeParams resets
 * obdParams to an empty set, and each subclass adds its fields after calling super. The reply is
 * parsed into PeccancyDetailBean, whose items hold each peccancy's reason, status, location, time,
 * coordinates, money and score as strings.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public abstract class AbsQueryPeccancyRequest extends BaseRequest {

	private static final String TAG = "AbsQueryPeccancyRequest";

	protected RequestParams obdParams;

	abstract String getUrl();

	@Override
	public Header[] compositeHead() {
		BasicHeader[] header = new BasicHeader[1];
		header[0] = new BasicHeader("Content-Type", "application/json");
		return header;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);
		// Because this replaces obdParams, a subclass must call super before adding its own fields
		// or they are lost.
		obdParams = new RequestParams();
	}

	@Override
	public void request(Header[] headers) {
	    asynGet(getUrl(), obdParams, headers);
	}

    @Override
	public PeccancyDetailBean convertJsonToObject(String json) {
        return gson.fromJson(json, PeccancyDetailBean.class);
    }

	public static class PeccancyDetailBean extends BaseResponse {

		public List<PeccancyDetailItem> items;

		public String count;
	}

	public static class PeccancyDetailItem extends BaseResponse implements
			Serializable {

		private static final long serialVersionUID = 9043099450055574350L;

		public String reason;

		public String status;

		public String location;

		public String time;

		public String lat;

		public String lng;

		public String money;

		public String score;
	}

}
