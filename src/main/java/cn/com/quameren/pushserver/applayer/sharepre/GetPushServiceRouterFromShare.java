package cn.com.quameren.pushserver.applayer.sharepre;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存和读取push server的路由: the address, port and pSecurityKey from the last router answer,
 * kept in preferences so they outlive the service.
 */
public class GetPushServiceRouterFromShare {

	/**
	 * The same preferences file as GetDeviceIDUtil, so none of these keys may be "device_id".
	 */
	private static final String SHARE_PREFERENCE_NAME = "push_server";
	private static final String SHARE_IP_KEY = "push_server_ip";
	private static final String SHARE_PORT_KEY = "push_server_port";
	private static final String SHARE_SECURITY_KEY = "push_server_security";

	/**
	 * Read only when used: Coordinator hands itself over in its constructor, before its context is
	 * attached.
	 */
	private Context mContext;

	public GetPushServiceRouterFromShare(Context context) {
		mContext = context;
	}

	private SharedPreferences getShare() {
		return mContext.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 是否保存过路由
	 */
	public boolean isContainRouter() {
		// Only the address key is checked; setPushServiceRouter always writes all three together.
		return getShare().contains(SHARE_IP_KEY);
	}

	public void setPushServiceRouter(String ip, int port, String pSecurityKey) {
		// A single commit writes address, port and key together, so readers never see a partial
		// route.
		getShare().edit().putString(SHARE_IP_KEY, ip).putInt(SHARE_PORT_KEY, port)
				.putString(SHARE_SECURITY_KEY, pSecurityKey).commit();
	}

	public String getPushServiceIP() {
		// null when no route has been saved.
		return getShare().getString(SHARE_IP_KEY, null);
	}

	public int getPushServicePort() {
		// -1 when no route has been saved.
		return getShare().getInt(SHARE_PORT_KEY, -1);
	}

	/**
	 * pSecurityKey as the router sent it, hex text (PipeCreateCommond turns it into bytes)
	 */
	public String getPushServiceSecurity() {
		return getShare().getString(SHARE_SECURITY_KEY, null);
	}
}
