/*
 * Makes the screen's back control behave exactly like the system back button by calling
 * onBackPressed.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.view.View;
import android.view.View.OnClickListener;

class SafeBackClickListener implements OnClickListener {

	final SafeActivity activity;

	SafeBackClickListener(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
