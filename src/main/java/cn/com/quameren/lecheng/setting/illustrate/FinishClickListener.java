/*
 * Finishes the activity when clicked; the activity attaches it to the header back button.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final MaintenIllustrateAcitivty activity;

	FinishClickListener(MaintenIllustrateAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
