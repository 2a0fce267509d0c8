/*
 * Dismisses the status dialog and finishes the activity together; the activity attaches it to the
 * dialog's right-hand button.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import android.app.AlertDialog;
import android.view.View;

class DismissFinishClickListener implements View.OnClickListener {
	final MaintenIllustrateAcitivty activity;
	final AlertDialog dialog;

	DismissFinishClickListener(MaintenIllustrateAcitivty activity, AlertDialog mAlertDialog) {
		this.activity = activity;
		this.dialog = mAlertDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}

}
