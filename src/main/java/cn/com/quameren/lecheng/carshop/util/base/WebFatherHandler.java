/*
 * Handler that forwards every message to WebFatherActivity.onMessage on the looper it was created
 * on.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.os.Handler;
import android.os.Message;

class WebFatherHandler extends Handler {
	final WebFatherActivity activity;

	WebFatherHandler(WebFatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.onMessage(msg);
	}
}
