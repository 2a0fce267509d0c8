/*
 * Retries the advice fetch by calling the activity's onSuccess, which restarts the request and
 * shows loading; the activity attaches it to the retry image.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final MaintenIllustrateAcitivty activity;

	RefreshClickListener(MaintenIllustrateAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSuccess();
	}
}
