/*
 * Back arrow handler for the about fragment; it calls clearFragments on the fragment's host
 * controller.
 */
package cn.com.quameren.lecheng.setting.about;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final AboutFragment aboutFragment;

	BackClickListener(AboutFragment aboutFragment) {
		this.aboutFragment = aboutFragment;

	}

	@Override
	public void onClick(View view) {
		aboutFragment.mainActivity.clearFragments();
	}
}
