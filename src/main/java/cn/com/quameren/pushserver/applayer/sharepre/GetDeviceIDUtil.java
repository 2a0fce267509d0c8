package cn.com.quameren.pushserver.applayer.sharepre;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import cn.com.quameren.pushserver.util.CryptUtil;
import cn.com.quameren.pushserver.util.DataConvertUtil;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 获取设备ID: the MD5 of the phone's device id as 32 hex characters (16 bytes), kept in the same
 * preferences as sync.util.GetDeviceIDUtil keeps it, so the push and sync layers send one token.
 */
public class GetDeviceIDUtil {

	private static final String TAG = "GetDeviceIDUtil";
	private static final String SHARE_PREFERENCE_NAME = "push_server";
	private static final String SHARE_DEVICE_ID_KEY = "device_id";
	/**
	 * Once set, later calls return this value without reading preferences again.
	 */
	private static String mDeviceID;

	/**
	 * 获取设备ID, from memory, then from preferences, else made from the telephony device id and saved
	 */
	public static String getDeviceID(Context context) {
		if (mDeviceID == null) {
			SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
			// An empty string stands for "not saved yet".
			String deviceID = share.getString(SHARE_DEVICE_ID_KEY, "");
			if ("".equals(deviceID)) {
				TelephonyManager telephonyManager = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				try {
					String rawID = telephonyManager.getDeviceId();
					// getDeviceId() can return null, e.g. on devices without telephony; the random
					// UUID is then hashed and saved, so it stays the same afterwards.
					if (rawID == null) {
						rawID = UUID.randomUUID().toString();
					}
					deviceID = CryptUtil.getInstance().encryptToMD5(rawID);
				} catch (NoSuchAlgorithmException e) {
					MessageLogger.e(TAG, e);
					// Nothing is cached or saved on this path, so the next call tries again;
					// getDeviceIDBytes then receives null.
					return null;
				}
				// Saved before caching, so the same id survives a restart of the process.
				share.edit().putString(SHARE_DEVICE_ID_KEY, deviceID).commit();
			}
			mDeviceID = deviceID;
		}
		return mDeviceID;
	}

	/**
	 * 将设备号转为byte[16]
	 */
	public static byte[] getDeviceIDBytes(Context context) {
		// 32 hex characters become 16 bytes.
		return DataConvertUtil.hex2byte(getDeviceID(context));
	}
}
