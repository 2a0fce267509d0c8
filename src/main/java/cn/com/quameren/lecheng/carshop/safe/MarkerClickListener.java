/*
 * Marker click handler. It returns true for every marker, which marks the click as consumed, so
 * the map's default marker handling is skipped.
 */
package cn.com.quameren.lecheng.carshop.safe;

import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.model.Marker;

class MarkerClickListener implements OnMarkerClickListener {

	final SafeActivity activity;

	MarkerClickListener(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return true;
	}
}
