/*
 * Re-centres the map on the car marker, using the zoom level that CameraChangeListener last
 * recorded.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.view.View;
import android.view.View.OnClickListener;

import com.amap.api.maps2d.CameraUpdateFactory;

class LocateClickListener implements OnClickListener {

	final SafeActivity activity;

	LocateClickListener(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no car marker there is nothing to centre on, so the click does nothing. Otherwise
		// locateCount restarts at 0 before the animation.
		if (activity.carMarker != null) {
			activity.locateCount = 0;
			activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
					activity.carMarker.getPosition(), activity.zoomLevel));
		}
	}
}
