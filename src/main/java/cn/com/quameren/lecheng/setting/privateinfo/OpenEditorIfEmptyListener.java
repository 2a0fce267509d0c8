/*
 * Opens the info editor with arguments from buildArguments(1), but only while the fragment's
 * valueEdit text is empty; once the field holds text, taps do nothing. The editor is pushed
 * through the fragment's navigator with both flags set to true.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.text.TextUtils;
import android.view.View;

final class OpenEditorIfEmptyListener implements View.OnClickListener {

	private final PrivateInfoFragment fragment;

	OpenEditorIfEmptyListener(PrivateInfoFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if (TextUtils.isEmpty(fragment.valueEdit.getText().toString())) {
			InfoEditFragment fragment1 = new InfoEditFragment();
			fragment1.setArguments(fragment.buildArguments(1));
			fragment.navigator.showFragment(fragment1, true, true);
		}
	}
}
