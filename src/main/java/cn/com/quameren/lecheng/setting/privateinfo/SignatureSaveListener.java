/*
 * Save handler for the signature editor. It trims the input into fragment.signature and passes it
 * to saveField under the "signature" key with no empty check, so blank input goes through as an
 * empty string.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.view.View;

final class SignatureSaveListener implements View.OnClickListener {

	private final InfoEditFragment fragment;

	SignatureSaveListener(InfoEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		fragment.signature = fragment.inputText.getText().toString().trim();
		fragment.saveField("signature", fragment.signature);
	}
}
