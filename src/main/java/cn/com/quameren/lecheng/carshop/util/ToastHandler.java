/*
 * Runs queued toasts for ToastUtil. SHOW_STANDARD_TOAST shows msg.obj; SHOW_RESOURCE_TOAST
 * resolves msg.arg1 as a string resource. Both show short toasts with ToastUtil.appContext, and
 * other what values are ignored.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.os.Handler;
import android.os.Message;

final class ToastHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ToastUtil.SHOW_STANDARD_TOAST:
			ToastUtil.showToastDuration(ToastUtil.appContext, (String) msg.obj,
					false);
			break;
		case ToastUtil.SHOW_RESOURCE_TOAST:
			ToastUtil.showToastDuration(ToastUtil.appContext,
					ToastUtil.appContext.getString(msg.arg1), false);
			break;
		}
		super.handleMessage(msg);
	}
}
