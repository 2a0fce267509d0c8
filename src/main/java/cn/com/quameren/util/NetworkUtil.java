/*
 * Reads device network and location status through Android system services: GSM cell id and
 * location area code from TelephonyManager, connectivity and connection kind from
 * ConnectivityManager, and GPS provider state from LocationManager. The two cell readers return 0
 * when the service is absent, no cell location is known, or the lookup throws.
 */
package cn.com.quameren.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

public class NetworkUtil {

	/**
	 * 获取cellID
	 * 
	 * @param context
	 * @return
	 */
	public static int getCellId(Context context) {
		int cid = 0;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			try {
				// Any exception here, such as a failed cast when the cell location is not a
				// GsmCellLocation, is caught and leaves cid at 0.
				GsmCellLocation basestation = (GsmCellLocation) tm
						.getCellLocation();
				if (basestation != null) {
					cid = basestation.getCid();
				}
			} catch (Exception e) {

			}
		}
		return cid;
	}

	/**
	 * 获取lac
	 * 
	 * @param context
	 * @return
	 */
	public static int getLac(Context context) {
		int lac = 0;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			try {
				// Same lookup and fallbacks as getCellId, but returns the location area code.
				GsmCellLocation basestation = (GsmCellLocation) tm
						.getCellLocation();
				if (basestation != null) {
					lac = basestation.getLac();
				}
			} catch (Exception e) {

			}
		}
		return lac;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// No active network gives false; otherwise the active network's own availability flag
		// decides.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			return info.isAvailable();
		} else {
			return false;
		}
	}

	/**
	 * 网络类型
	 * 
	 * @param context
	 * @return 1 wifi, 2 未连接, 移动网络时按连接类型返回 3 或 5
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Wi-Fi is checked first, so a device connected to both Wi-Fi and mobile data reports 1.
		if (networkInfo != null && networkInfo.isConnected()) {
			return 1;
		} else if (mobileInfo != null && mobileInfo.isConnected()) {
			// The kind of mobile network: GPRS, EDGE and CDMA give 3, the others 5.
			switch (mobileInfo.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
				return 3;
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			// Any subtype not listed above, including unknown ones, also returns 5.
			default:
				return 5;
			}
		}
		// Reached when neither network is connected or neither NetworkInfo exists.
		return 2;
	}

	public static boolean isGpsEnabled(Context context) {
		LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE); // 获取位置信息的对象
		return lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER); // 调起是否开启GPS模块
	}
}
