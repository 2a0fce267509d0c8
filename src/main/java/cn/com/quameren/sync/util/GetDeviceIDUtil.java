/*
 * Produces a device identifier and caches it in a static field and in shared preferences, so it is
 * computed only once. The identifier starts as the telephony device id, or a random UUID when that
 * id is null; the app key is appended and the result is passed through CryptUtil's encryptToMD5.
 * getDeviceIDBytes reuses the same cached value and turns the hex text into bytes. AccessSyncKey
 * must be initialised before the first computation.
 */
package cn.com.quameren.sync.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class GetDeviceIDUtil {

	private static final String TAG = "GetDeviceIDUtil";
	private static final String SHARE_PREFERENCE_NAME = "push_server";
	private static final String SHARE_DEVICE_ID_KEY = "device_id";
	private static String mDeviceID;


	/**
	 * 获取设备ID
	 */
	public static String getDeviceID(Context context) {

		if (mDeviceID == null) {
			SharedPreferences share = context.getSharedPreferences(
					SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
			// 加载sharepreference缓存的deviceId,如果没有则从系统重新获取
			if (!getDeviceIDFromSharepreference(share)) {
				TelephonyManager telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				String deviceID = telephonyManager.getDeviceId();
				if (deviceID == null) {
					deviceID = UUID.randomUUID().toString();
				}
				try {
					// getAPP_KEY throws IllegalAccessError unless AccessSyncKey.init has run. The
					// short is appended as a decimal number, so app key 7 turns "abc" into "abc7".
					deviceID += (int) AccessSyncKey.getAPP_KEY();
					mDeviceID = CryptUtil.getInstance().encryptToMD5(deviceID);
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}

				share.edit().putString(SHARE_DEVICE_ID_KEY, mDeviceID).commit();
			}
		}
		Log.d(TAG, "getDeviceID: " + mDeviceID);
		return mDeviceID;
	}


	/**
	 * 将设备号转为byte[16]
	 *
	 * @return 设备号的16进制byte数组
	 */
	public static byte[] getDeviceIDBytes(Context context) {
		if (mDeviceID == null) {
			getDeviceID(context);
		}
		return DataConvertUtil.hex2byte(mDeviceID);
	}


	/**
	 * 从sharepreference中获取缓存的deviceId
	 *
	 * @return 文件中没有值则为false
	 */
	private static boolean getDeviceIDFromSharepreference(SharedPreferences share) {

		mDeviceID = share.getString(SHARE_DEVICE_ID_KEY, "");
		// 如果文件中没有值,则为false
		return mDeviceID == null || !"".equals(mDeviceID);
	}
}
