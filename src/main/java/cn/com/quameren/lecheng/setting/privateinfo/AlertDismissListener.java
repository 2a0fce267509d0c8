/*
 * Click handler that dismisses the AlertDialog it was built with and does nothing else, so the
 * fragment's state is left as it was.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.AlertDialog;
import android.view.View;

final class AlertDismissListener implements View.OnClickListener {

	private final PrivateInfoFragment fragment;
	private final AlertDialog dialog;

	AlertDismissListener(PrivateInfoFragment fragment, AlertDialog dialog) {

		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}
}
