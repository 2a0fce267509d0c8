/*
 * Opens MessageCenterActivity, using the activity's context field as the Intent source. No extras
 * or flags are added, so the screen starts with a plain intent.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivity;

class MessageCenterClickListener implements OnClickListener {

	final SafeActivity activity;

	MessageCenterClickListener(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, MessageCenterActivity.class));
	}
}
