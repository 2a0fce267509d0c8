/*
 * Shows a walking route on an AMap map from a device position to a car position, both read from
 * the "location" bundle extra. onCreate wires the back button and optional title, sets up the map,
 * then starts an asynchronous walk route search. WalkRouteSearchListener draws the result through
 * the public map and context fields. The lifecycle overrides forward each callback to the MapView,
 * so the map follows the activity's lifecycle and saved state.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.FromAndTo;
import com.amap.api.services.route.RouteSearch.WalkRouteQuery;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

public class RouteSearchActivity extends BaseActivity {
	private MapView mapView;
	public AMap map;
	Context context;
	private Double locationLat;
	private Double locationLng;
	private Double carLat;
	private Double carLng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_route_search);
		context = this;
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(new BackClickListener(this));
		TextView titleView = (TextView) findViewById(R.id.text_title);
		mapView = (MapView) findViewById(R.id.map);
		// The saved state is handed to the MapView before getMap, which then returns the map this
		// screen draws on.
		mapView.onCreate(savedInstanceState);
		map = mapView.getMap();

		// A missing bundle throws NullPointerException here. Absent device keys read as 0.0, while
		// the car coordinates come as strings, so a missing one throws NullPointerException and a
		// malformed one throws NumberFormatException.
		Bundle extras = getIntent().getBundleExtra("location");
		locationLat = extras.getDouble("location_lat");
		locationLng = extras.getDouble("location_lng");
		carLat = Double.parseDouble(extras.getString("car_lat"));
		carLng = Double.parseDouble(extras.getString("car_lng"));
		
		String titleName = extras.getString("title");
		// Without a title extra, the layout's own title text stays.
		if (!TextUtils.isEmpty(titleName)) {
			titleView.setText(titleName);
		}

		RouteSearch walkRouteSearch = new RouteSearch(context);
		walkRouteSearch.setRouteSearchListener(new WalkRouteSearchListener(this));
		LatLonPoint start = new LatLonPoint(locationLat, locationLng);
		LatLonPoint end = new LatLonPoint(carLat, carLng);
		FromAndTo fromAndTo = new FromAndTo(start, end);
		WalkRouteQuery query = new WalkRouteQuery(fromAndTo, 0);
		// The route comes back later through WalkRouteSearchListener, not from this call.
		walkRouteSearch.calculateWalkRouteAsyn(query);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
}
