/*
 * Handles the dialog's cancel button: records choice 2 on the activity, so the dismiss listener
 * does not act, then dismisses the dialog and finishes the activity.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import android.app.AlertDialog;
import android.view.View;

//点取消的dialog
class CancelClickListener implements View.OnClickListener {
	final MaintenIllustrateAcitivty activity;
	final AlertDialog dialog;

	CancelClickListener(MaintenIllustrateAcitivty activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.result = 2;
		dialog.dismiss();
		activity.finish();
	}
}
