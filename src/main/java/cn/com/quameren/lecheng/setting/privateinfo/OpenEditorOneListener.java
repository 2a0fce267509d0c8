/*
 * Opens a new InfoEditFragment on every click, with arguments from the owning fragment's
 * buildArguments(0). It is shown through that fragment's navigator with both showFragment flags
 * true.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.view.View;

final class OpenEditorOneListener implements View.OnClickListener {

	private final PrivateInfoFragment privateInfoFragment;

	OpenEditorOneListener(PrivateInfoFragment privateInfoFragment) {
		this.privateInfoFragment = privateInfoFragment;
	}

	@Override
	public void onClick(View v) {

		InfoEditFragment fragment = new InfoEditFragment();
		fragment.setArguments(privateInfoFragment.buildArguments(0));
		privateInfoFragment.navigator.showFragment(fragment, true, true);
	}
}
