/*
 * Reports whether any network known to the system connectivity service is connected, giving false
 * when the service or its list is missing or when any exception is thrown.
 */
package cn.com.quameren.sync.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断手机网络连接是否有效
 */
public class CheckNetIsAvaliable {

	/**
	 * 判断手机网络连接是否有效
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean isConnected = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo[] info = connectivity.getAllNetworkInfo();
				if (info != null) {
					for (NetworkInfo anInfo : info) {
						if (anInfo.isConnected()) {
							isConnected = true;//有连接的网络
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			// The exception is only printed, so the result stays false.
			e.printStackTrace();
		}
		return isConnected;
	}
	
}
