/*
 * Receives AMap route search results for RouteSearchActivity and draws only walking routes. When a
 * search succeeds with at least one path, it clears the activity's map and draws the first path as
 * a WalkRouteOverlay zoomed to fit. Otherwise it shows a toast chosen by rCode, and the bus and
 * drive callbacks do nothing.
 */
package cn.com.quameren.lecheng.carshop.safe;

import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;

class WalkRouteSearchListener implements OnRouteSearchListener {
	final RouteSearchActivity activity;

	WalkRouteSearchListener(RouteSearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * Bus Route Search (not used)
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {
	}

	/**
	 * Drive Route Search (not used)
	 */
	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
	}

	/**
	 * Walk Route Search
	 */
	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
		if (rCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				WalkPath walkPath = result.getPaths().get(0);
				// Clearing first removes earlier overlays and markers, so only this route shows.
				activity.map.clear();
				WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
						activity.context,
						activity.map,
						walkPath,
						result.getStartPos(),
						result.getTargetPos());
				walkRouteOverlay.removeFromMap();
				walkRouteOverlay.addToMap();
				// Moves the camera so the route's start, end and path all fit on screen.
				walkRouteOverlay.zoomToSpan();
			} else {
				ToastUtil.showResourceToast(activity.context, R.string.err_no_route_found);
			}
		} else if (rCode == 27) {
			ToastUtil.showResourceToast(activity.context, R.string.err_network_error);
		} else if (rCode == 32) {
			ToastUtil.showResourceToast(activity.context, R.string.err_invalid_key);
		} else {
			ToastUtil.showResourceToast(activity.context, R.string.err_unkown);
		}
	}
}
