/*
 * Handles the cancel button of the threshold input dialog: it only cancels the dialog, so nothing
 * is stored or sent.
 */
package cn.com.quameren.lecheng.setting.notify;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final Dialog dialog;
	final NotifyInfoActivity activity;

	CancelClickListener(NotifyInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
