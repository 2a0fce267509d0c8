/*
 * Loads user info with a GET to the user-info endpoint and parses it into a LoginStatusBean. No
 * parameters are built: compositeParams is empty and obdParams is never assigned, so request sends
 * null as its parameters.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetInfoRequest extends BaseRequest {

	private static String url = ApiUrls.USER_INFO_URL;
	private RequestParams obdParams;

	@Override
	public Header[] compositeHead() {
		Header[] headers = new Header[] { new BasicHeader(HTTP.CONTENT_TYPE, "application/json") };
		return headers;
	}

	@Override
	public void compositeParams(String... params) {
	}

	@Override
	public LoginStatusBean convertJsonToObject(String jsonString) {
		// Each missing section is replaced with an empty instance, so callers can read user,
		// vehicle, terminal and setting without null checks. For example, a reply holding only a
		// user object still comes back with non-null vehicle, terminal and setting.
		LoginStatusBean info = gson.fromJson(jsonString, LoginStatusBean.class);
		if (info.user == null) {
			info.user = new LoginStatusBean.UserInfo();
		}
		if (info.vehicle == null) {
			info.vehicle = new LoginStatusBean.VehicleInfo();
		}
		if (info.terminal == null){
			info.terminal = new LoginStatusBean.TerminalInfo();
		}
		if (info.setting == null){
			info.setting = new LoginStatusBean.SettingInfo();
		}
		return info;
	}

	@Override
	public void request(Header[] headers) {
		asynGet(url, obdParams, headers);
	}

}
