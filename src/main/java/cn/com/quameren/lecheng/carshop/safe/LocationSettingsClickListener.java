/*
 * Sends the user from a dialog to the system location-source settings screen, then dismisses the
 * dialog.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;

class LocationSettingsClickListener implements OnClickListener {

	final SafeActivity activity;
	final Dialog dialog;

	LocationSettingsClickListener(SafeActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// Because this uses startActivityForResult, the activity's onActivityResult receives
		// request code 100 when the settings screen returns.
		activity.startActivityForResult(intent, 100);
		dialog.dismiss();
	}

}
