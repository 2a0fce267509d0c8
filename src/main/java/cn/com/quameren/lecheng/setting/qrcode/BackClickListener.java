/*
 * Handles the back button by running the activity's normal back handling, then applying the
 * push-left enter and exit animations.
 */
package cn.com.quameren.lecheng.setting.qrcode;

import android.view.View;

import cn.com.quameren.lecheng.R;

class BackClickListener implements View.OnClickListener{

	final QrCodeActivity activity;

	BackClickListener(QrCodeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
