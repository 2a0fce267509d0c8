/*
 * Toast helpers. Most calls put a Message on a shared handler, so the toast is shown later on that
 * handler's thread, whichever thread called. The showMiddleToast methods show toasts immediately
 * on the calling thread. showToastDuration is the common endpoint: it skips null or empty text.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

public class ToastUtil {

	final static int SHOW_STANDARD_TOAST = 0;
	final static int SHOW_RESOURCE_TOAST = 1;

	/**
	 * Captured when the class loads, so MainApplication.appContext must already be set by then.
	 */
	static Context appContext = MainApplication.appContext;

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that first loads
	 * ToastUtil, and that thread must have one.
	 */
	private static Handler handler = new ToastHandler();

	// resourceId 字符串资源id
	public static void showResourceToast(Context context, int resourceId) {

		// The context argument is not used; ToastHandler shows the text with appContext.
		Message msg = new Message();
		msg.what = SHOW_RESOURCE_TOAST;
		msg.arg1 = resourceId;
		handler.sendMessage(msg);
	}

	// show toast
	public static void showToast(Context context, String str) {

		Message msg = new Message();
		msg.what = SHOW_STANDARD_TOAST;
		msg.obj = str;
		handler.sendMessage(msg);
	}

	// 短时间,长时间提示
	public static void showToastDuration(Context context, String str,
			boolean duration) {
		// Null or empty text shows nothing, which also covers a null msg.obj coming from
		// ToastHandler.
		if (str == null || "".equalsIgnoreCase(str)) {
			return;
		}
		if (duration) {// 长时间提示
			Toast.makeText(context, str, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same message as showToast, for callers without a context.
	 */
	public static void postToast(String str) {
		Message msg = new Message();
		msg.what = SHOW_STANDARD_TOAST;
		msg.obj = str;
		handler.sendMessage(msg);
	}

	// resourceId 字符串资源id，同showResourceToast
	public static void showToast(Context context, int resourceId) {
		showResourceToast(context, resourceId);
	}

	// 同showToast
	public static void show(Context context, String str) {
		showToast(context, str);
	}

	// 屏幕中间显示
	public static void showMiddleToast(Context context, String str) {
		// Runs directly rather than through the handler, so it must be called on a thread with a
		// Looper.
		Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showMiddleToast(Context context, int resourceId) {
		showMiddleToast(context, context.getString(resourceId));
	}

	// 请求失败时显示返回的错误信息
	public static void handleError(Context context, String errorMessage) {
		showToast(context, errorMessage);
	}

	// 请求失败：有返回信息时显示返回信息，否则提示网络错误
	public static void showConnectionToast(Context context, BaseResponse response) {
		// Shows the server message when there is one; a null response or empty message falls back
		// to the net_error resource.
		if (response != null && !TextUtils.isEmpty(response.getMessage())) {
			showToast(context, response.getMessage());
		} else {
			showResourceToast(context, R.string.net_error);
		}
	}
}
