/*
 * Click handler for the cancel button of the mileage dialog. It cancels the dialog it was built
 * with, so no mileage request is sent.
 */
package cn.com.quameren.lecheng.carshop.main.mileage;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class MileageCancelListener implements OnClickListener {
	final SetMileageActivity activity;
	final Dialog dialog;

	MileageCancelListener(SetMileageActivity setMileageActivity, Dialog dialog) {
		activity = setMileageActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		this.dialog.cancel();
	}
}
