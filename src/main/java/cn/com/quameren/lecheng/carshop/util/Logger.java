/*
 * Forwards messages to android.util.Log at debug, info, verbose or error level, using the tag
 * "Logger" when none is given. Object messages go through String.valueOf, so null logs as "null".
 * The Throwable overloads log the exception's string form and also pass the exception, so its
 * stack trace is printed.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.util.Log;

/**
 * 日志输出到android.util.Log；不带tag的方法使用默认TAG
 */
public class Logger {

	private static final String TAG = "Logger";

	public static void d(Object msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void d(String tag, Object msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(Object msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void i(String tag, Object msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void v(String tag, Object msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void e(Throwable e) {
		Log.e(TAG, String.valueOf(e), e);
	}

	public static void e(String tag, Throwable e) {
		Log.e(tag, String.valueOf(e), e);
	}
}
