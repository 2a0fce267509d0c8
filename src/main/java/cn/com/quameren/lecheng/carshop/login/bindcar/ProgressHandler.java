/*
 * Works as a small state machine on msg.what, reading and writing the owning activity's progress
 * fields. Message 0 repaints the bar and reschedules itself every stepDelay ms, 1 sends one result
 * request per message, and 2 closes the dialog and reports. Both 0 and 2 read a stepDelay of
 * exactly 100 as the success flag.
 */
package cn.com.quameren.lecheng.carshop.login.bindcar;

import android.os.Handler;
import android.os.Message;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

/**
 * Drives the progress dialog of the car binding and polls the server for the
 * new vehicle style.
 */
class ProgressHandler extends Handler {
	final CarSelectMainActivity activity;

	ProgressHandler(CarSelectMainActivity carSelectMainActivity) {
		this.activity = carSelectMainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// advance the progress by one step
		case 0:
			activity.progressBar.setProgress(activity.progressValue);
			activity.progressTitleText.setText(activity.progressValue + "%");
			if (activity.progressValue < 100) {
				// The value only climbs up to maxSteps. Example: with maxSteps 60 the bar holds at
				// 60% and keeps repainting until the activity raises maxSteps.
				if (activity.progressValue < activity.maxSteps) {
					activity.progressValue++;
				}
				activity.handler.sendEmptyMessageDelayed(0,
						activity.stepDelay);

				if(10 == activity.progressValue)
					activity.progressHintText.setText(R.string.request_vin_done);
				
			} else {
				activity.handler.sendEmptyMessageDelayed(2, 1000L);
				activity.progressDialog.setCancelable(true);
				activity.progressDialog.setCanceledOnTouchOutside(true);
				if (activity.stepDelay == 100)
					activity.progressHintText.setText(R.string.request_row_done);
			}
			break;
		// poll for the new vehicle style
		case 1:
			// progressStep caps polling at 30 requests. After that, ticking stops and the dialog
			// closes one second later.
			if (activity.progressStep < 30) {
				activity.progressStep++;
				activity.resultRequest.startRequest(activity.resultCallback,
						PreferenceStore.getLoginStatus().getVehicleId());
			} else {
				activity.handler.removeMessages(0);
				activity.handler.sendEmptyMessageDelayed(2, 1000L);
			}
			break;
		// close the dialog and report the result
		case 2:
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			if (activity.stepDelay == 100) {
				activity.progressHintText.setText(R.string.request_row_done);
            	ToastUtil.showResourceToast(activity.context,
                        R.string.lecoin_get_tip);
				activity.finish();
			} else {
				ToastUtil.showResourceToast(activity.context,
                        R.string.get_new_vehicle_status_failed);
			}
			break;
		}
	}
}
