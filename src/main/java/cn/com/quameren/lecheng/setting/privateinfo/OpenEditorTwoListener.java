/*
 * Opens a new InfoEditFragment with arguments from buildArguments(2) through the navigator on
 * every click; unlike the buildArguments(1) opener, it has no empty-field check.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.view.View;

final class OpenEditorTwoListener implements View.OnClickListener {

	private final PrivateInfoFragment fragment;

	OpenEditorTwoListener(PrivateInfoFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		InfoEditFragment fragment1 = new InfoEditFragment();
		fragment1.setArguments(fragment.buildArguments(2));
		fragment.navigator.showFragment(fragment1, true, true);
	}
}
