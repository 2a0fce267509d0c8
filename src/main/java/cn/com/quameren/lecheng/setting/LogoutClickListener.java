/*
 * Positive-button handler for the logout dialog: it hands control to
 * SettingActivity.confirmLogout, which sends the logout request and then tears down the session.
 */
package cn.com.quameren.lecheng.setting;

import android.content.DialogInterface;

class LogoutClickListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	LogoutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.confirmLogout();
	}
}
