/*
 * Save handler for the nickname editor. It trims the input, stores it in fragment.nickname, and
 * saves it under the "nickname" key unless the trimmed text is empty, in which case it shows a
 * toast and saves nothing.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

final class NicknameSaveListener implements View.OnClickListener {

	private final InfoEditFragment fragment;

	NicknameSaveListener(InfoEditFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// Trimming first means input of only spaces, such as "   ", becomes empty and is rejected.
		fragment.nickname = fragment.inputText.getText().toString().trim();

		if (TextUtils.isEmpty(fragment.nickname)) {
			ToastUtil.showToast(fragment.context,
					fragment.getString(R.string.nickname_empty));
		} else {
			fragment.saveField("nickname", fragment.nickname);
		}
	}
}
