/*
 * Dialog button handler that only dismisses the dialog; the stored activity is kept but never read
 * here.
 */
package cn.com.quameren.lecheng.setting;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	CancelClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
