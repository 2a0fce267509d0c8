/*
 * Hides the mileage keyboard when the outer layout is tapped, but only once manual entry is
 * allowed and the keyboard exists.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

class HideKeyboardClickListener implements View.OnClickListener {
	
	final CarDataCheckFragment fragment;
	
	HideKeyboardClickListener(CarDataCheckFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (fragment.keyboardView != null && fragment.mileageVerified) {
			fragment.hideKeyboard();
		}
	}
}
