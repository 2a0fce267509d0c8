/*
 * Checks that the car's coordinates are known and then starts navigation. If GPS is off, the
 * activity's options dialog is shown instead of navigating.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.util.NetworkUtil;

class NavigateClickListener implements OnClickListener {

	final SafeActivity activity;

	NavigateClickListener(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null safeInfo, a null car, or an empty lat or lng each shows the incomplete-vehicle
		// toast and stops before GPS is checked.
		if (activity.safeInfo == null || activity.safeInfo.car == null
				|| TextUtils.isEmpty(activity.safeInfo.car.lat) || TextUtils.isEmpty(activity.safeInfo.car.lng)) {
			ToastUtil.showToast(activity.context, activity.getString(R.string.vehicle_information_incomplete));
			return;
		}
		if (NetworkUtil.isGpsEnabled(activity.context)) {
			activity.openNavigation();
		} else {
			activity.showOptionsDialog();
		}
	}
}
