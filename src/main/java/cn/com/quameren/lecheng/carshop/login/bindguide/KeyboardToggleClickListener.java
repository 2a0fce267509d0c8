/*
 * Shows or hides the mileage keyboard when the digit row is tapped, but only while manual entry is
 * allowed.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

class KeyboardToggleClickListener implements View.OnClickListener {
	final CarDataCheckFragment fragment;
	
	KeyboardToggleClickListener(CarDataCheckFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Stays locked while the mileage came from the server.
		if (!fragment.mileageVerified)
			return;
		int visible = fragment.keyboardView.getVisibility();
		if (visible == View.GONE || visible == View.INVISIBLE) {
			fragment.showKeyboard();
		} else {
			fragment.hideKeyboard();
		}
	}
}
