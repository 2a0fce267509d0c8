/*
 * Finishes the activity when its status dialog closes without a recorded button choice, for
 * example through the back key.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	final MaintenIllustrateAcitivty activity;
	final AlertDialog dialog;

	DialogDismissListener(MaintenIllustrateAcitivty activity, AlertDialog mAlertDialog) {
		this.activity = activity;
		this.dialog = mAlertDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// Results 1 and 2 come from the mileage-set and cancel buttons; only the -1 left by
		// creation or onRestart gets past this check.
		if (!(activity.result == 1 || activity.result == 2)) {
			dialog.dismiss();
			activity.finish();
		}
	}
}
