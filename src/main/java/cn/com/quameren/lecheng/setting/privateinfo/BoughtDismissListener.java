/*
 * Cancel handler for the bought-date dialog: it closes the dialog without reading the wheels or
 * calling saveField, so the stored date is unchanged.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Dialog;
import android.view.View;

final class BoughtDismissListener implements View.OnClickListener {

	private final PrivateInfoFragment fragment;
	private final Dialog dialog;

	BoughtDismissListener(PrivateInfoFragment fragment, Dialog dialog) {

		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}
}
