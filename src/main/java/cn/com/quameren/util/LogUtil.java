/*
 * Thin wrappers over android.util.Log at debug, info, verbose, warn and error level. They log on
 * every call with no on/off switch. Each method without a tag uses the fixed TAG, and the many
 * names give the same few calls.
 */
package cn.com.quameren.util;

import android.util.Log;

/**
 * 日志工具，输出到android.util.Log；不带tag的方法使用默认TAG
 */
public class LogUtil {

	private static final String TAG = "LogUtil";

	public static void log(Object msg) {
		// String.valueOf lets any object, and null, be logged: null prints as "null".
		Log.d(TAG, String.valueOf(msg));
	}

	public static void log(String tag, Object msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void logWithTag(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void logMessage(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void debugWithTag(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void infoWithTag(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void warn(String msg) {
		Log.w(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void error(Throwable e) {
		// The message is the throwable's toString (its class and message), and the stack trace
		// goes along as the third argument.
		Log.e(TAG, String.valueOf(e), e);
	}

	public static void error(String tag, Throwable e) {
		Log.e(tag, String.valueOf(e), e);
	}

	public static void logException(Throwable e) {
		Log.e(TAG, String.valueOf(e), e);
	}

	public static void logExceptionWithTag(String tag, Throwable e) {
		Log.e(tag, String.valueOf(e), e);
	}

	public static void printException(Throwable e) {
		Log.e(TAG, String.valueOf(e), e);
	}
}
