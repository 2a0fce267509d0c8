package cn.com.quameren.pushserver.util;

import android.util.Log;

/**
 * push和sync模块的日志工具: writes to android.util.Log only while debug is on
 * (Configure.readConfigureFromXML sets it from the caller's flag).
 */
public class MessageLogger {

	private static final String TAG = "MessageLogger";

	/**
	 * This is one static switch for the whole process and stays false until setDebug is called.
	 */
	private static boolean mIsDebug = false;

	public static void setDebug(boolean isDebug) {
		mIsDebug = isDebug;
	}

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		if (mIsDebug) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (mIsDebug) {
			Log.i(tag, msg);
		}
	}

	/**
	 * @param force 为true时调试关闭也输出
	 */
	public static void i(String msg, boolean force) {
		// force lets a message through even while debug is off, and it always goes under the
		// default TAG.
		if (mIsDebug || force) {
			Log.i(TAG, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (mIsDebug) {
			Log.e(tag, msg);
		}
	}

	public static void e(String tag, Exception e) {
		if (mIsDebug) {
			// getMessage may be null; String.valueOf turns it into "null" so Log always receives a
			// message.
			Log.e(tag, String.valueOf(e.getMessage()), e);
		}
	}
}
