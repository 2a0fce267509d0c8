/*
 * Opens the mileage setting screen with a slide-in transition and closes the dialog while keeping
 * the activity open; on return, onResume checks the mileage state again.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.main.mileage.SetMileageActivity;

class MileageSetClickListener implements View.OnClickListener {
	final MaintenIllustrateAcitivty activity;
	final AlertDialog dialog;

	MileageSetClickListener(MaintenIllustrateAcitivty activity, AlertDialog alertDialog) {
		this.activity = activity;
		this.dialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, SetMileageActivity.class));

		activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
		// Set before dismiss(), because the dismiss listener reads this value.
		activity.result = 1;

		dialog.dismiss();
	}
}
