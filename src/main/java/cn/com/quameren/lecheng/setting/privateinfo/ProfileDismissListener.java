/*
 * Cancel handler for this date dialog: it dismisses the dialog without touching inputText, so the
 * field keeps its previous text.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Dialog;
import android.view.View;

final class ProfileDismissListener implements View.OnClickListener {

	private final BoughtDatePickerListener picker;
	private final Dialog dialog;

	ProfileDismissListener(BoughtDatePickerListener picker, Dialog dialog) {

		this.picker = picker;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}
}
