/*
 * Responds to taps on map markers on the main driving-service screen. A driver's marker opens
 * DriverServiceDriverInfoActivity, with the DriverListBean passed as the "driver_bean" extra, but
 * only when the driver's state does not start with the working string.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.content.Intent;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDriverListRequest.DriverListBean;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class DriverMarkerClickListener implements AMap.OnMarkerClickListener {
    final DriverServiceMainActivity mainActivity;

	DriverMarkerClickListener(DriverServiceMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

	@Override
	public boolean onMarkerClick(Marker marker) {
		// A driver's marker holds a DriverListBean with a non-null state; the user's own marker
		// holds nothing and opens nothing.
		DriverListBean driver = (DriverListBean) marker.getObject();
		// This test uses startsWith, while DriverListAdapter uses contains. A state that has the
		// working string later in the text still opens the info screen here.
		if (driver != null && !driver.state.startsWith(mainActivity.getString(R.string.driver_state_working))) {
			Intent intent = new Intent(mainActivity.context, DriverServiceDriverInfoActivity.class);
			intent.putExtra("driver_bean", driver);
			mainActivity.startActivity(intent);
		}
		// True is returned for every marker, whether or not a screen opened. The click counts as
		// handled, so the map does not run its own default marker handling.
		return true;
	}
}
