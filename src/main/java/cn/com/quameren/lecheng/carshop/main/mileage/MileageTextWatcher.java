package cn.com.quameren.lecheng.carshop.main.mileage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the mileage hint while the field is empty and hides it once a value is typed.
 */
class MileageTextWatcher implements TextWatcher {
	final SetMileageActivity activity;

	MileageTextWatcher(SetMileageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs after every change, including setText from code. hintView must already be set
		// before the first edit.
		activity.hintView.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
	}
}
