package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.quameren.lecheng.MainApplication;

public class ToastUtil {

	final static int SHOW_STANDARD_TOAST = 0;
	final static int SHOW_RESOURCE_TOAST = 1;

	static Context appContext = MainApplication.appContext;

	private static Handler handler = new ToastHandler();

	// resourceId 字符串资源id
	public static void showResourceToast(Context context, int resourceId) {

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
		if (str == null || "".equalsIgnoreCase(str)) {
			return;
		}
		if (duration) {// 长时间提示
			Toast.makeText(context, str, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
		}
	}

	public static void postToast(String str) {
		Message msg = new Message();
		msg.what = SHOW_STANDARD_TOAST;
		msg.obj = str;
		handler.sendMessage(msg);
	}
}
