/*
 * Click handler for the top-left button outside close mode, routing to
 * WebFatherActivity.onBackPressed, which steps back through web history before finishing.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final WebFatherActivity activity;

	BackClickListener(WebFatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
