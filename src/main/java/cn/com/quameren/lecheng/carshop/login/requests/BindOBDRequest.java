/*
 * Posts a bind request to the bind endpoint and parses the reply into terminal, setting and
 * vehicle sections. Callers run compositeParams with the positional values before request, because
 * request posts whatever obdParams holds, and obdParams stays null until then. compositeHead
 * supplies the JSON content-type header that goes with the post.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class BindOBDRequest extends BaseRequest {
	private static final String TAG = "BindOBDRequest";
	private static String url = ApiUrls.BIND_OBD_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };

		return headers;
	}

	@Override
	public void compositeParams(String... params) {
		super.compositeParams(params);

		// Each call builds a fresh map, so a second call replaces the earlier values rather than
		// merging with them. "from" is fixed to "init" and the other three values come by
		// position: ("IMEI1","C9","42") sends imei IMEI1, code C9 and userId 42. Fewer than three
		// values throw ArrayIndexOutOfBoundsException.
		obdParams = new RequestParams();
		obdParams.put("from", "init");
		obdParams.put("imei", params[0]);
		obdParams.put("code", params[1]);
		obdParams.put("userId", params[2]);
	}

	@Override
	public BindOBDStatusBean convertJsonToObject(String jsonString) {
		return gson.fromJson(jsonString, BindOBDStatusBean.class);
	}

	@Override
	public void request(Header[] headers) {
		asynPost(url, obdParams, headers);
	}

	/**
	 * Reuses LoginStatusBean's nested types, so a bind reply fills the same shapes as the login
	 * status. Sections absent from the JSON stay null.
	 */
	public static class BindOBDStatusBean extends BaseResponse {
		public LoginStatusBean.TerminalInfo terminal;
		public LoginStatusBean.SettingInfo setting;
		public LoginStatusBean.VehicleInfo vehicle;
	}
}
