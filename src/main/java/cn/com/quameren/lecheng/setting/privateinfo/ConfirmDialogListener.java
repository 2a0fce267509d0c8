/*
 * Confirm handler for an AlertDialog: it calls the fragment's startCarSelectActivity with the
 * fragment's context and true, and then dismisses the dialog.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmDialogListener implements View.OnClickListener {

	private final PrivateInfoFragment fragment;
	private final AlertDialog dialog;

	ConfirmDialogListener(PrivateInfoFragment fragment, AlertDialog dialog) {

		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		fragment.startCarSelectActivity(fragment.context, true);
		dialog.dismiss();
	}
}
