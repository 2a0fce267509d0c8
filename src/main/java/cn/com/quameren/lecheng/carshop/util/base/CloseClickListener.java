/*
 * Click handler for the top-left button in close mode, so that button calls toggleLeftDrawer
 * instead of going back.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final WebFatherActivity activity;

	CloseClickListener(WebFatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleLeftDrawer();
	}
}
