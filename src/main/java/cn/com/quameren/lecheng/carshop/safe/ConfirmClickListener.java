/*
 * Handles the dialog's confirm button: it starts navigation through SafeActivity.openNavigation,
 * then dismisses the dialog passed in at construction.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener {

	final SafeActivity activity;
	final Dialog dialog;

	ConfirmClickListener(SafeActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.openNavigation();
		dialog.dismiss();
	}

}
