/*
 * Handles the confirm button of the mileage dialog. If the activity's mileage field is empty, it
 * shows a hint toast. Otherwise it sends the stored vehicle id and the typed mileage through the
 * activity's SetMileageRequest and shows loading. On success the callback saves the mileage state
 * and total and closes the activity; on failure it toasts the server message.
 */
package cn.com.quameren.lecheng.carshop.main.mileage;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

class MileageConfirmListener implements OnClickListener {
	final SetMileageActivity activity;
	final Dialog dialog;

	MileageConfirmListener(SetMileageActivity setMileageActivity, Dialog dialog) {
		activity = setMileageActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		if (TextUtils.isEmpty(activity.mileageEdit.getText().toString())) {
			ToastUtil.showToast(activity.context, activity
					.getResources().getString(R.string.text_initi_mileage_hint));
		} else {
			activity.mileageRequest.startRequest(new ResultCallback() {

				@Override
				public void onCallback(BaseResponse response) {
					// Loading is shown as soon as the request starts, so it is hidden here before
					// either outcome is handled.
					activity.hideLoading();
					if (response.succeed()) {
						ToastUtil.showResourceToast(activity.context,
								R.string.init_mileage_success);
						// Marks mileage as initialised with state 1 and saves the field's text as
						// it reads when the callback runs.
						PreferenceStore.saveMileState(activity.context, 1);
						PreferenceStore.saveTotalMile(activity.context,
								activity.mileageEdit.getText().toString());
						activity.finish();
					} else {
						ToastUtil.showToast(activity.context,
								response.message);
					}
				}
			}, PreferenceStore.getLoginStatus().getVehicleId(),
					activity.mileageEdit.getText().toString());
			activity.showLoading();
		}
		// Runs on both paths, so the dialog also closes after the empty-input hint.
		dialog.cancel();
	}
}
