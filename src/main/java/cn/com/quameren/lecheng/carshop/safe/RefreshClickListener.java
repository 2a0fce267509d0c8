/*
 * Shows the loading state, then starts a new safe-info request whose result goes to the activity's
 * safeInfoCallback.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

class RefreshClickListener implements OnClickListener {

	final SafeActivity activity;

	RefreshClickListener(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showLoading();
		// The IMEI comes from PreferenceStore's in-memory login status; after clearAll, that is a
		// freshly created LoginStatusBean.
		activity.safeInfoRequest.startRequest(activity.safeInfoCallback,
				PreferenceStore.getLoginStatus().getImei());
	}

}
