/*
 * Shows a car's location on a map, with its address, a relative time and a red dot for unread
 * messages. onCreate centres the map on the cached location or a fixed default point, binds
 * RefreshService and builds safeInfoCallback. Once refresher is set, onSuccess schedules refresh
 * 1, whose results reach showCarLocation. onResume registers a preference listener and requests
 * the message count, and onPause undoes this and stops pending requests. openNavigation launches
 * an external navigation intent and, if that throws, opens RouteSearchActivity with the device and
 * car coordinates.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.main.refresh.RefreshService;
import cn.com.quameren.lecheng.carshop.main.refresh.RefreshBinder;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetSafeInfoRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetSafeInfoRequest.SafeBean;
import cn.com.quameren.lecheng.carshop.message.MessageService;
import cn.com.quameren.lecheng.carshop.message.center.request.GetMessageCountRequest;
import cn.com.quameren.lecheng.carshop.message.center.request.GetMessageCountRequest.MessageCountBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DateTimeUtil;
import cn.com.quameren.util.NumberFormatUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public class SafeActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	private Button refreshButton;
	private ImageButton backButton;
	private TextView hintView;
	private ImageButton zoomButton;
	private MapView mapView;
	TextView addressView;
	private Button navigateButton;
	ImageButton locateButton;
	Context context;
	AMap map;
	/**
	 * This is the zoom used when recentring. Camera updates replace any value below 8 with 14.
	 */
	float zoomLevel = 14;
	Marker carMarker;
	GetSafeInfoRequest.SafeBean safeInfo;
	/**
	 * Reset to 0 whenever a valid car location is shown.
	 */
	int locateCount = 0;
	/**
	 * Unread count from the last message-count reply. It is 0 after a failure or an empty
	 * totalCount.
	 */
	int messageCount = 0;
	ImageView messageDot;
	ServiceConnection serviceConnection;
	/**
	 * Both requests are created once per activity and stopped in onPause.
	 */
	GetSafeInfoRequest safeInfoRequest = new GetSafeInfoRequest();
	GetMessageCountRequest messageCountRequest = new GetMessageCountRequest();
	private Handler handler;
	private Circle radiusCircle;
	/**
	 * While this is null, onSuccess, onResume and stopRefresh skip scheduling and cancelling
	 * refresh 1.
	 */
	RefreshBinder refresher;
	ResultCallback safeInfoCallback;

	/**
	 * The handler and service connection are built here, so both exist before onCreate binds the
	 * service and before a preference change posts a message.
	 */
	public SafeActivity() {
		handler = new SafeHandler(this);
		serviceConnection = new SafeServiceConnection(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 reruns openNavigation when the launched screen returns, whatever
		// resultCode is.
		if (requestCode == 100) {
			openNavigation();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.setContentView(R.layout.activity_safe);
		addressView = (TextView) findViewById(R.id.text_address);
		refreshButton = (Button) findViewById(R.id.button_refresh);
		navigateButton = (Button) findViewById(R.id.button_navigate);
		backButton = (ImageButton) findViewById(R.id.back_button);
		hintView = (TextView) findViewById(R.id.text_hint);
		hintView.setVisibility(View.GONE);
		zoomButton = (ImageButton) findViewById(R.id.button_zoom);
		locateButton = (ImageButton) findViewById(R.id.button_locate);
		mapView = (MapView) findViewById(R.id.map);
		messageDot = (ImageView) findViewById(R.id.view_red_dot);
		mapView.onCreate(savedInstanceState);
		map = mapView.getMap();

		// setupMapUi must come after getMap, because it configures map.
		setupMapUi();
		GetSafeInfoRequest.SafeBean lastLocation = PreferenceStore.getSafeInfo();
		// This uses the same rule as isValidLocation: the cached car coordinates must pass
		// isValidCoordinate, and neither may be exactly the string "0".
		if (lastLocation != null
				&& lastLocation.car != null
				&& NumberFormatUtil.isValidCoordinate(lastLocation.car.lat,
						lastLocation.car.lng)
				&& !lastLocation.car.lat.equals("0")
				&& !lastLocation.car.lng.equals("0")) {
			LatLng coordinate = new LatLng(Double.parseDouble(lastLocation.car.lat),
					Double.parseDouble(lastLocation.car.lng));
			CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
					.target(coordinate)
					.zoom(zoomLevel < 8 ? 14 : zoomLevel).bearing(0).tilt(0)
					.build());
			map.moveCamera(camera);
		} else {
			// With no usable cache, the map centres on a fixed default coordinate at zoom 14.
			CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
					.target(new LatLng(Double.parseDouble("39.914091"),
							Double.parseDouble("116.403959")))
					.zoom(14).bearing(0).tilt(0)
					.build());
			map.moveCamera(camera);
		}

		Intent intent = new Intent(context, RefreshService.class);
		// BIND_AUTO_CREATE creates RefreshService if it isn't running; the matching unbind is in
		// onDestroy.
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		// MessageService is started only for a logged-in user.
		if (PreferenceStore.isLogin(context)) {
			startService(new Intent(context, MessageService.class));
		}

		// Runs for each refresh result. On success it stores the bean in safeInfo and draws it. On
		// failure it draws the stored safe info, or else resets the map and clears safeInfo so
		// openNavigation reports no location, then toasts the server message either way.
		safeInfoCallback = new ResultCallback<SafeBean>() {

			@Override
			public void onCallback(SafeBean result) {
				hideLoading();
				if (result.succeed()) {
					safeInfo = result;
					showCarLocation(safeInfo);
				} else {
					// safeInfo keeps its previous value in this branch.
					if (PreferenceStore.getSafeInfo() != null) {
						showCarLocation(PreferenceStore.getSafeInfo());
					} else {
						CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
								.target(new LatLng(Double.parseDouble("39.914091"),
										Double.parseDouble("116.403959")))
								.zoom(14).bearing(0).tilt(0)
								.build());
						map.moveCamera(camera);
						addressView.setText(getString(R.string.location_address_unknown));
						safeInfo = null;
					}
					ToastUtil.showToast(context, result.getMessage());
				}
			}
		};

		refreshButton.setOnClickListener(new RefreshClickListener(this));
		backButton.setOnClickListener(new SafeBackClickListener(this));

		hintView.setOnClickListener(new SafeSettingClickListener(this));
		zoomButton.setOnClickListener(new LocateClickListener(this));
		locateButton.setOnClickListener(new NavigateClickListener(this));
		
		navigateButton.setOnClickListener(new MessageCenterClickListener(this));
		
		// These hints only set text; a later refresh result can replace it through
		// showCarLocation.
		if (!PreferenceStore.isLogin(context)) {
			addressView.setText(getString(R.string.location_address_login));
		} else if (!PreferenceStore.isCarInfoComplete()) {
			addressView.setText(getString(R.string.location_address_incompete_car));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
		mapView.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Undoes what onResume started: the preference listener and the scheduled refresh are
		// removed, and in-flight requests are stopped.
		PreferenceStore.removePreferenceListener(this);
		stopRefresh();
		mapView.onPause();
		messageCountRequest.stop();
		safeInfoRequest.stop();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		PreferenceStore.addPreferenceListener(this);
		// Refresh is rescheduled only when refresher already exists; otherwise nothing is
		// scheduled here.
		if (this.refresher != null) {
			onSuccess();
		}
		requestMessageCount();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences,
			String key) {
		// Any key change only posts message 0; the work happens in SafeHandler, not in this
		// callback.
		handler.sendEmptyMessage(0);
	}

	/**
	 * Schedules refresh id 1 with safeInfoCallback. stopRefresh cancels the same id, so the two
	 * ids must stay matched.
	 */
	final void onSuccess() {
		if (this.refresher != null) {
			this.refresher.scheduleRefresh(1, safeInfoCallback,
					null);
		}
	}

	private void setupMapUi() {
		map.getUiSettings().setScaleControlsEnabled(false);
		map.getUiSettings().setZoomControlsEnabled(false);
		map.getUiSettings().setMyLocationButtonEnabled(false);
		map.getUiSettings().setScrollGesturesEnabled(true);
		map.getUiSettings().setZoomGesturesEnabled(true);
		// Marker clicks and camera changes go to separate listener classes that hold this
		// activity.
		map.setOnMarkerClickListener(new MarkerClickListener(this));
		map.setOnCameraChangeListener(new CameraChangeListener(this));
	}

	private void addCarMarker(SafeBean safeInfo) {
		// The marker carries the bean as its object, with address and time as title and snippet.
		// The 0.5, 0.5 anchor centres the icon on the position.
		carMarker = map.addMarker(new MarkerOptions().title(safeInfo.car.address)
						.snippet(safeInfo.car.time).anchor(0.5f, 0.5f));
		carMarker.setObject(safeInfo);
		carMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car));
	}

	private void addRadiusCircle(SafeBean safeInfo) {
		// The circle is created without a centre or radius; showCarLocation sets both right after.
		radiusCircle = map.addCircle(new CircleOptions()
						.fillColor(getResources().getColor(R.color.map_circle_fill_color))
						.strokeWidth(1).strokeColor(getResources().getColor(R.color.map_circle_stroke_color)));
	}

	private void updateCarMarker(SafeBean safeInfo) {
		// Only the data is updated here; showCarLocation sets the position and visibility.
		carMarker.setObject(safeInfo);
		carMarker.setTitle(safeInfo.car.address);
		carMarker.setSnippet(safeInfo.car.time);
	}

	private void stopRefresh() {
		if (this.refresher != null) {
			this.refresher.cancelRefresh(1);
		}
	}

	/**
	 * Builds a dialog with no title from dialog_location_option. The positive button is relabelled
	 * for auth settings and the negative for confirm, and each gets a listener holding the dialog
	 * so it can close it.
	 */
	final void showOptionsDialog() {
		Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_location_option, null);

		Button loactionSettingsButton = (Button) view
				.findViewById(R.id.button_dialog_positive);
		Button cancelButton = (Button) view.findViewById(R.id.button_dialog_negative);

		loactionSettingsButton.setText(getString(R.string.dialog_auth_settings));
		cancelButton.setText(getString(R.string.dialog_confirm));
		loactionSettingsButton.setOnClickListener(new LocationSettingsClickListener(
				this, dialog));
		cancelButton.setOnClickListener(new ConfirmClickListener(this, dialog));
		dialog.getWindow().setContentView(view);
		dialog.show();
	}
	
	/**
	 * With a valid location, draws the bean: it creates or updates the marker, shows a radius
	 * circle unless locateType is "gps", and recentres the camera. Without one, it hides the
	 * marker and circle. The address line is filled whether or not the location is valid, and a
	 * null bean resets the map to the default point.
	 */
	final void showCarLocation(SafeBean safeInfo) {
		if (safeInfo != null) {
			if (isValidLocation(safeInfo.car)) {
				LatLng coordinate = new LatLng(Double.parseDouble(safeInfo.car.lat),
						Double.parseDouble(safeInfo.car.lng));
				if (carMarker == null) {
					addCarMarker(safeInfo);
				} else {
					updateCarMarker(safeInfo);
				}
				carMarker.setPosition(coordinate);

				// locateType must be non-null here or equals throws; any type other than "gps"
				// shows the circle.
				if (!safeInfo.car.locateType.equals("gps")) {
					if (radiusCircle == null) {
						addRadiusCircle(safeInfo);
					}
					radiusCircle.setCenter(coordinate);
					// An empty radii gives a radius of 1000; radii "250" gives 250.
					radiusCircle.setRadius(TextUtils.isEmpty(safeInfo.car.radii) ? 1000
							: Double.parseDouble(safeInfo.car.radii));
					if (!radiusCircle.isVisible()) {
						radiusCircle.setVisible(true);
					}
				} else {
					if (radiusCircle != null) {
						radiusCircle.setVisible(false);
					}
				}

				// A successful display resets locateCount and restores the locate button
				// background.
				locateCount = 0;
				CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
						.target(coordinate)
						.zoom(zoomLevel < 8 ? 14 : zoomLevel).bearing(0).tilt(0)
						.build());
				map.moveCamera(camera);
				locateButton.setBackgroundResource(R.drawable.bg_button_navigate);
				if (!carMarker.isVisible()) {
					carMarker.setVisible(true);
				}
			} else {
				if (carMarker != null) {
					carMarker.setVisible(false);
				}
				if (radiusCircle != null) {
					radiusCircle.setVisible(false);
				}
			}

			if (safeInfo.car != null && safeInfo.car.address != null
					&& !TextUtils.isEmpty(safeInfo.car.address)) {
				// Address "Main St" with relative time T gives "Main St(T)". The spans start at
				// address.length(), so only "(T)" is styled 14dp and grey.
				String text = safeInfo.car.address + "("
						+ DateTimeUtil.getRelativeTime(context, safeInfo.car.time)
						+ ")";
				SpannableString styledText = new SpannableString(text);
				styledText.setSpan(new AbsoluteSizeSpan(14, true),
						safeInfo.car.address.length(), text.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				styledText.setSpan(
						new ForegroundColorSpan(
								Color.parseColor("#b2b2b2")),
						safeInfo.car.address.length(), text.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				addressView.setText(styledText);
			} else {
				addressView.setText(getString(R.string.location_address_unknown));
			}
		} else {
			CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
					.target(new LatLng(Double.parseDouble("39.914091"),
							Double.parseDouble("116.403959")))
					.zoom(14).bearing(0).tilt(0)
					.build());
			map.moveCamera(camera);
			addressView.setText(getString(R.string.location_address_unknown));
		}
	}

	/**
	 * Tries an external navigation intent with the car coordinates. Any exception, such as
	 * ActivityNotFoundException when nothing handles it, falls back to RouteSearchActivity if the
	 * device location is known, and otherwise shows a toast.
	 */
	final void openNavigation() {
		try {
			if (safeInfo != null && safeInfo.car != null
					&& !TextUtils.isEmpty(safeInfo.car.lat)
					&& !TextUtils.isEmpty(safeInfo.car.lng)) {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("androidamap://navi?sourceApplication="
								+ getPackageName() + "&lat=" + safeInfo.car.lat
								+ "&lon=" + safeInfo.car.lng + "&dev=0&style=2"));
				// Limiting the intent to one package makes startActivity throw when that app is
				// missing, which leads to the fallback.
				intent.setPackage("com.autonavi.minimap");
				startActivity(intent);
			} else {
				ToastUtil.showToast(context,
						getString(R.string.no_location_available));
			}
		} catch (Exception e) {
			// DeviceInfo.location supplies the walking start point; without it no route is
			// requested.
			if (DeviceInfo.location == null) {
				ToastUtil.showToast(context, getString(R.string.no_device_location));
			} else if (safeInfo != null && safeInfo.car != null
					&& !TextUtils.isEmpty(safeInfo.car.lat)
					&& !TextUtils.isEmpty(safeInfo.car.lng)) {
				Bundle extras = new Bundle();
				extras.putDouble("location_lat", DeviceInfo.location.getLatitude());
				extras.putDouble("location_lng",
						DeviceInfo.location.getLongitude());
				// The car coordinates go as strings and the device ones as doubles, matching how
				// RouteSearchActivity reads them. No title is passed, so its layout title stays.
				extras.putString("car_lng", safeInfo.car.lng);
				extras.putString("car_lat", safeInfo.car.lat);
				Intent intent = new Intent(context, RouteSearchActivity.class);
				intent.putExtra("location", extras);
				startActivity(intent);
				overridePendingTransition(R.anim.lc_slide_in_right_init,
						R.anim.lc_slide_out_left_init);
			} else {
				ToastUtil.showToast(context,
						getString(R.string.no_location_available));
			}
		}
	}

	/**
	 * Requires a car, coordinates accepted by isValidCoordinate, and neither coordinate equal to
	 * the string "0".
	 */
	private boolean isValidLocation(GetSafeInfoRequest.Car car) {
		return car != null
				&& NumberFormatUtil.isValidCoordinate(car.lat, car.lng)
				&& !car.lat.equals("0") && !car.lng.equals("0");
	}

	final void requestMessageCount() {
		messageCountRequest
				.startRequest(new ResultCallback<MessageCountBean>() {

					@Override
					public void onCallback(MessageCountBean result) {
						// Reset first, so a failed reply leaves the count at 0 while the dot keeps
						// its previous visibility.
						messageCount = 0;
						if (result.succeed()) {
							// An empty totalCount counts as 0; a non-numeric value throws
							// NumberFormatException.
							messageCount = Integer
									.parseInt(TextUtils
											.isEmpty(result.totalCount) ? "0"
											: result.totalCount);
							if (messageCount > 0) {
								messageDot
										.setVisibility(View.VISIBLE);
							} else {
								messageDot
										.setVisibility(View.GONE);
							}
						} else {
							ToastUtil.showToast(context, result.message);
						}
					}
				});
	}
}
