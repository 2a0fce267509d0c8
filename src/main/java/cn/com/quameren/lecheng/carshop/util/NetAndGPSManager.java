/*
 * Static pass-throughs to NetworkUtil for connection state, network type, and the serving cell id
 * and location area code. Each method returns NetworkUtil's result unchanged.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;

import cn.com.quameren.util.NetworkUtil;

/**
 * 网络及基站信息
 */
public class NetAndGPSManager {

	public static boolean isNetworkConnected(Context context) {
		return NetworkUtil.isNetworkAvailable(context);
	}

	/**
	 * 网络类型：1 wifi(与ConnectivityManager.TYPE_WIFI相同), 2 未连接, 3或5 移动网络
	 */
	public static int getNetWorkType(Context context) {
		return NetworkUtil.getNetworkType(context);
	}

	public static int getCellId(Context context) {
		return NetworkUtil.getCellId(context);
	}

	public static int getLac(Context context) {
		return NetworkUtil.getLac(context);
	}
}
