/*
 * Opens SafeSettingActivity with the center_in and center_out animations in place of the default
 * activity transition.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.setting.safesetting.SafeSettingActivity;

class SafeSettingClickListener implements OnClickListener {

	final SafeActivity activity;

	SafeSettingClickListener(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, SafeSettingActivity.class));
		// Must come right after startActivity, so that these animations apply to this transition.
		activity.overridePendingTransition(R.anim.center_in, R.anim.center_out);
	}
}
