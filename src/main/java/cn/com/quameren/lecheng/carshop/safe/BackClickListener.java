/*
 * Click listener that hands every click to the held RouteSearchActivity's onBackPressed, whatever
 * view was clicked.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final RouteSearchActivity activity;

	BackClickListener(RouteSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
