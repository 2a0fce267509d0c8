/*
 * Handler that ignores message contents: any message, whatever its what value, makes SafeActivity
 * request the message count again.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.os.Handler;
import android.os.Message;

class SafeHandler extends Handler {

	final SafeActivity activity;

	SafeHandler(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.requestMessageCount();
	}

}
