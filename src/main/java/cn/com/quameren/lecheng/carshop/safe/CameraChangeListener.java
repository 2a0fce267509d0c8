/*
 * Keeps SafeActivity's camera state in step with the map. Every camera change adds one to the
 * activity's locateCount and records the current zoom. When movement finishes, the locate button's
 * background is picked from that count.
 */
package cn.com.quameren.lecheng.carshop.safe;

import com.amap.api.maps2d.AMap.OnCameraChangeListener;
import com.amap.api.maps2d.model.CameraPosition;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.LogUtil;

class CameraChangeListener implements OnCameraChangeListener {

	final SafeActivity activity;

	CameraChangeListener(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCameraChange(CameraPosition position) {
		LogUtil.debug("onCameraChange");
		activity.locateCount++;
		activity.zoomLevel = position.zoom;
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		LogUtil.debug("onCameraChangeFinish");
		// Fewer than five change callbacks since LocateClickListener last reset the count to 0
		// gives the enabled locate background. Five or more gives the disabled one.
		if (activity.locateCount < 5) {
			activity.locateButton
					.setBackgroundResource(R.drawable.selector_locate_enable);
		} else {
			activity.locateButton
					.setBackgroundResource(R.drawable.selector_locate_disable);
		}
	}

}
