/*
 * Handles the next button: typed mileage is checked and sent as the initial value, while
 * server-read mileage is confirmed through the bind step.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

class SubmitClickListener implements View.OnClickListener {
	
	final CarDataCheckFragment fragment;
	
	SubmitClickListener(CarDataCheckFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (fragment.mileageVerified) {
			if (fragment.keyboardView != null) {
				fragment.hideKeyboard();
			}
			// An empty buffer shows a toast and nothing is sent.
			final boolean validated = fragment.validateMileage(CarDataCheckFragment.inputBuffer);
			if (validated) {
				fragment.initMileage(PreferenceStore.getLoginStatus().getVehicleId(), CarDataCheckFragment.inputBuffer.toString());
			}
		} else {
			fragment.onSuccess();
		}
	}
}
