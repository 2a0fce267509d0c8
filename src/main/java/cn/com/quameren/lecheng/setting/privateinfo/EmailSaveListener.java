/*
 * Save handler for the e-mail editor. It copies the input text into fragment.email, then either
 * shows a toast for an empty value, saves the value under the "email" key when isValidEmail
 * accepts it, or shows an invalid-address toast.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

final class EmailSaveListener implements View.OnClickListener {

	private final InfoEditFragment fragment;

	EmailSaveListener(InfoEditFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The text is not trimmed, so surrounding spaces reach isValidEmail. The field is updated
		// even when the value is then rejected.
		fragment.email = fragment.inputText.getText().toString();
		if (TextUtils.isEmpty(fragment.email)) {
			ToastUtil.showToast(fragment.context,
					fragment.getString(R.string.authorized_or_registered));
		} else if (fragment.isValidEmail(fragment.email)) {
			fragment.saveField("email", fragment.email);
		} else {
			ToastUtil.showToast(fragment.context,
					fragment.getString(R.string.valid_email));
		}
	}
}
