/*
 * Click handler that calls the fragment's save() directly, with no checks of its own.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {

	private final PrivateInfoFragment fragment;

	SaveClickListener(PrivateInfoFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		fragment.save();
	}
}
