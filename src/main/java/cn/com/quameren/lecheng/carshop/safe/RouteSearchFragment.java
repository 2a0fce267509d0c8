/*
 * Shows a walking route on a map from the user's position to the car's position. Each fragment
 * lifecycle callback posts a numbered message to a handler after 500 ms, and the handler passes
 * that call on to the MapView. The resume message also sets the title, reads both coordinate pairs
 * from the fragment arguments and starts an asynchronous walk route search. The search listener
 * draws the first returned path or shows a toast for the status code.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastManager;
import cn.com.quameren.lecheng.carshop.util.base.FatherFragment;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

public class RouteSearchFragment extends FatherFragment {
	private MapView mMapView;// 展示用户位置的地图视图
	private AMap mAmap;// 地图
	private Double mLocationLat;// 当前位置的纬度
	private Double mLocationLng;// 当前位置的经度
	private Double mCarLat;// 汽车的纬度
	private Double mCarLng;// 汽车的经度
	// 延迟转发地图视图的生命周期调用，并在恢复时发起步行路线搜索
	private Handler mMapViewHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Messages are ignored until onActivityCreated has looked up the map view.
			if (mMapView != null) {
			switch (msg.what) {
			case 0:// onCreate
				mMapView.onCreate((Bundle) msg.obj);
				break;
			case 1:// onResume
				mMapView.onResume();
				mTitle.setText(getString(R.string.car_safe));
				mRightTitle.setVisibility(View.GONE);
				mAmap = mMapView.getMap();
				// The arguments must hold location_lat and location_lng as doubles, and car_lat
				// and car_lng as strings. A missing double reads as 0.0. A missing or non-numeric
				// car string makes parseDouble throw.
				Bundle bd = getArguments();
				mLocationLat = bd.getDouble("location_lat");
				mLocationLng = bd.getDouble("location_lng");
				mCarLat = Double.parseDouble(bd.getString("car_lat"));
				mCarLng = Double.parseDouble(bd.getString("car_lng"));
				RouteSearch routeSearch = new RouteSearch(mContext);
				routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
					@Override
					public void onWalkRouteSearched(
							WalkRouteResult walkRouteResult, int i) {
						// Status 0 is the only success path. Codes 27 and 32 each get their own
						// toast, and any other code gets the generic error toast.
						if (i == 0) {
							if (walkRouteResult != null
									&& walkRouteResult.getPaths() != null
									&& walkRouteResult.getPaths().size() > 0) {
								// Only the first returned path is drawn.
								WalkPath walkPath = walkRouteResult.getPaths()
										.get(0);
								// Clearing the map first keeps a later resume, which searches
								// again, from stacking a second route on the old one.
								mAmap.clear();
								WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
										mContext, mAmap, walkPath,
										walkRouteResult.getStartPos(),
										walkRouteResult.getTargetPos());
								walkRouteOverlay.removeFromMap();
								walkRouteOverlay.addToMap();
								walkRouteOverlay.zoomToSpan();
							} else {
								ToastManager.show(mContext,
										R.string.no_result);
							}
						} else if (i == 27) {
							ToastManager.show(mContext,
									R.string.error_network);
						} else if (i == 32) {
							ToastManager.show(mContext, R.string.error_key);
						} else {
							ToastManager.show(mContext, R.string.error_other);
						}
					}

					@Override
					public void onDriveRouteSearched(
							DriveRouteResult driveRouteResult, int i) {

					}

					@Override
					public void onBusRouteSearched(
							BusRouteResult busRouteResult, int i) {

					}

				});
				LatLonPoint startPoint = new LatLonPoint(mLocationLat,
						mLocationLng);
				LatLonPoint endPoint = new LatLonPoint(mCarLat, mCarLng);
				RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint,
						endPoint);
				RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
						fromAndTo, 0);
				// The result arrives later through the listener above, which uses mAmap as it was
				// set on this resume.
				routeSearch.calculateWalkRouteAsyn(query);
				break;
			case 2:// onDestroy
				mMapView.onDestroy();
				break;
			case 3:// OnPause
				mMapView.onPause();
				break;
			case 4:// OnSaveInstanceState
				mMapView.onSaveInstanceState((Bundle) msg.obj);
				break;
			default:
				break;
			}
			}
		};
	};
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		super.setLayout(R.layout.route_layout);
		mMapView = (MapView) mBodyView.findViewById(R.id.map);
		Message msg = new Message();
		msg.what = 0;
		msg.obj = savedInstanceState;
		// The saved state travels in msg.obj so the delayed handler can pass it to
		// MapView.onCreate.
		mMapViewHandler.sendMessageDelayed(msg, 500);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mMapViewHandler.sendEmptyMessageDelayed(2, 500);
	}
	
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mMapView.onLowMemory();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Dropping a pending resume message means a pause that comes within 500 ms of a resume
		// cancels the title update and route search. Example: resume at t and pause at t+200 ms,
		// so only the pause message is handled, at t+700 ms.
		mMapViewHandler.removeMessages(1);
		mMapViewHandler.sendEmptyMessageDelayed(3, 500);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Every resume posts a new message, so each return to this fragment runs a fresh route
		// search.
		mMapViewHandler.sendEmptyMessageDelayed(1, 500);
	}
}
