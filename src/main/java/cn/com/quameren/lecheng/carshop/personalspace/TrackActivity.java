/*
 * Replays one recorded trip on an AMap 2D map. onCreate wires the views, map settings and
 * listeners and reads the startTime, endTime and vehicleId extras, then calls onSuccess to request
 * the track. The callback merges the track and event records into trackInfos, sorts them and
 * converts them to trackPoints. It draws the route with start, end and car markers, then builds
 * per-type event markers and their counts. playIndex is the shared cursor: showCurrentPoint and
 * resetPlayback read trackInfos and trackPoints at that index to move the car marker and update
 * the speed, time, event label and seek bar. The map's lifecycle callbacks are forwarded to the
 * MapView.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripTrackRequest;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripTrackRequest.SingleTripTrackBean;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripTrackRequest.TrackInfoBean;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NumberFormatUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class TrackActivity extends BaseActivity {
	private MapView mapView;
	AMap aMap;
	protected ImageButton backButton;

	/**
	 * animateOverlay halves these values to build its Rotate3dAnimation.
	 */
	int viewHeight, viewWidth;

	ArrayList<TrackInfoBean> trackInfos;
	ArrayList<LatLng> trackPoints;

	Button prevButton, playButton;
	LinearLayout layoutTop, layoutMapControls, layoutBottom;
	TextView speedText, timeText;
	float zoomScale;
	/**
	 * Index shared by trackInfos and trackPoints. It runs from 0 to progressBar.getMax(), the last
	 * point.
	 */
	int playIndex = 0;
	Bitmap carBitmap = null;

	/**
	 * Holds only event markers. The start, end and car markers are never added, so
	 * filterMarkersByType leaves them untouched.
	 */
	private ArrayList<Marker> markers;
	// for event select
	private RelativeLayout rowSpeed, rowBrake, rowTurn, rowOverspeed, overlayPanel;
	TextView speedEventCount, brakeEventCount, turnEventCount, overspeedEventCount;
	ArrayList<LatLng> speedEventPoints, brakeEventPoints, turnEventPoints, overspeedEventPoints;
	private TextView eventTypeLabel;
	SimpleDateFormat dateFormat;
	private String startTime, endTime;
	private SimpleDateFormat timeFormat;
	private String vehicleId;
	boolean modeSwitchPending = false;
	boolean isPlaying = false;
	String mode = "detail";
	SeekBar progressBar;
	Marker carMarker;
	Thread playThread;
	Handler handler = new TrackHandler(this);
	GetTripTrackRequest tripTrackRequest = new GetTripTrackRequest();
	private ResultCallback<SingleTripTrackBean> tripCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapview);
		carBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_b);

		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		timeFormat = new SimpleDateFormat("HH:mm");
		startTime = getIntent().getStringExtra("startTime");
		endTime = getIntent().getStringExtra("endTime");

		prevButton = (Button) findViewById(R.id.prev);
		playButton = (Button) findViewById(R.id.play);
		layoutTop = (LinearLayout) findViewById(R.id.navMap_ll);
		layoutMapControls = (LinearLayout) findViewById(R.id.rl_bar);
		layoutMapControls.getViewTreeObserver().addOnPreDrawListener(new MeasureListener(this));
		layoutBottom = (LinearLayout) findViewById(R.id.showHeaderChecked);

		// for selector
		rowSpeed = (RelativeLayout) findViewById(R.id.btn_speed);
		rowBrake = (RelativeLayout) findViewById(R.id.btn_break);
		rowTurn = (RelativeLayout) findViewById(R.id.btn_turn);
		rowOverspeed = (RelativeLayout) findViewById(R.id.btn_overspeed);
		overlayPanel = (RelativeLayout) findViewById(R.id.showHeader);

		speedEventCount = (TextView) findViewById(R.id.gouTextA);
		brakeEventCount = (TextView) findViewById(R.id.gouTextB);
		turnEventCount = (TextView) findViewById(R.id.gouTextC);
		overspeedEventCount = (TextView) findViewById(R.id.gouTextD);
		speedText = (TextView) findViewById(R.id.text2);
		timeText = (TextView) findViewById(R.id.text4);
		eventTypeLabel = (TextView) findViewById(R.id.text1);
		progressBar = (SeekBar) findViewById(R.id.navProgressBar);

		if (!TextUtils.isEmpty(startTime)) {
			try {
				timeFormat.format(dateFormat.parse(startTime));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		if (!TextUtils.isEmpty(endTime)) {
			try {
				timeFormat.format(dateFormat.parse(endTime));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		vehicleId = getIntent().getStringExtra("vehicleId");
		// mapview
		mapView = (MapView) findViewById(R.id.map_view);

		markers = new ArrayList<Marker>();
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new BackButtonListener(this));
		// set map options
		aMap.getUiSettings().setScaleControlsEnabled(false);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.getUiSettings().setScrollGesturesEnabled(true);
		aMap.getUiSettings().setZoomGesturesEnabled(true);

		// on zoom change listener
		aMap.setOnCameraChangeListener(new CameraZoomListener(this));
		// on progress change
		progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

		prevButton.setOnClickListener(new PrevClickListener(this));
		rowSpeed.setOnClickListener(new SpeedRowClickListener(this));
		rowBrake.setOnClickListener(new BrakeRowClickListener(this));
		rowTurn.setOnClickListener(new TurnRowClickListener(this));
		rowOverspeed.setOnClickListener(new ModeClickListener(this));
		playButton.setOnClickListener(new PlayToggleListener(this));
		// The request starts only after every listener is attached, so the callback can rely on
		// the views being bound.
		onSuccess();
	}

	void onSuccess() {
		tripCallback = new ResultCallback<SingleTripTrackBean>() {

			@Override
			public void onCallback(SingleTripTrackBean bean) {
				hideLoading();
				if (bean.succeed()) {
					// If the track or event list is missing, or there is no map, nothing is drawn;
					// the loading indicator was already hidden.
					if (bean.track == null || bean.event == null || aMap == null) {
						return;
					}
					// trackInfos is the bean's own track list. Events are appended into it and the
					// whole list is sorted, so playback passes through track and event records in
					// one order.
					trackInfos = bean.track;
					trackInfos.addAll(bean.event);
					Collections.sort(trackInfos, new TrackInfoComparator(TrackActivity.this));
					// translate data into latlngs
					trackPoints = toLatLngs(trackInfos);
					// A max of size - 1 makes every seek value a valid index; for 10 points the
					// bar runs from 0 to 9.
					progressBar.setMax(trackPoints.size() - 1);
					progressBar.setProgress(playIndex);

					// add lines and points to map
					if (!trackPoints.isEmpty()) {
						float lineWidth = DensityUtil.dip2px(context, 2f);
						aMap.addPolyline(new PolylineOptions().width(lineWidth).addAll(trackPoints).color(getResources().getColor(R.color.personal_single_day_map_line)));
						aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.car_security_page_start_mark)).position(trackPoints.get(0)));
						// The car marker needs a second point to compute its heading, so it exists
						// only for routes of two or more points. It stays hidden until playback
						// shows it.
						if (trackPoints.size() >= 2) {
							carMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(NumberFormatUtil.rotateBitmap(carBitmap, distanceBetween(trackPoints.get(0), trackPoints.get(1))))).position(trackPoints.get(0)));
							carMarker.setVisible(false);
						}
						aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.car_security_page_end_mark)).position(trackPoints.get(trackPoints.size() - 1)));

						try {
							// Fits the camera to the box spanned by the southwest and northeast
							// corners of all points, with padding taken from a dimension resource.
							// AMapException is only logged, so the route stays drawn even if the
							// camera does not move.
							aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(NumberFormatUtil.getSouthwest(trackPoints), NumberFormatUtil.getNortheast(trackPoints)), DensityUtil.dip2px(context, DensityUtil.getDimension(
									context, R.dimen.personal_hundred_dp))));
						} catch (AMapException e) {
							LogUtil.logException(e);
						}
					}

					if (bean.event != null && !bean.event.isEmpty()) {
						// Event types 1 to 4 each get their own point list, count text and
						// markers.
						speedEventPoints = filterEventPoints(1, bean.event);
						showEventCount(speedEventCount, speedEventPoints, 1);
						brakeEventPoints = filterEventPoints(2, bean.event);
						showEventCount(brakeEventCount, brakeEventPoints, 2);
						turnEventPoints = filterEventPoints(3, bean.event);
						showEventCount(turnEventCount, turnEventPoints, 3);
						overspeedEventPoints = filterEventPoints(4, bean.event);
						showEventCount(overspeedEventCount, overspeedEventPoints, 4);
						// hide all event markers
						filterMarkersByType(-2);
					}
				} else {
					ToastUtil.showToast(TrackActivity.this, bean.message);
				}
			}
		};
		showLoading();
		// Spaces in the time strings are sent as %20.
		tripTrackRequest.startRequest(tripCallback, vehicleId, startTime.replace(" ", "%20"), endTime.replace(" ", "%20"));
	}

	/**
	 * Returns 0 for any pair of points. Every rotateBitmap call in this class receives this result
	 * as its angle argument.
	 */
	float distanceBetween(LatLng point1, LatLng point2) {
		return 0;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		tripTrackRequest.stop();
		isPlaying = false;
		if (playThread != null && playThread.isAlive()) {
			playThread = null;
		}
		if (carBitmap != null) {
			carBitmap = null;
			System.gc();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * Removes records with invalid coordinates from the list it is given, through the iterator.
	 * The caller's trackInfos is therefore changed as well as points being built. Null or empty
	 * input gives an empty list.
	 */
	private ArrayList<LatLng> toLatLngs(ArrayList<TrackInfoBean> trackInfos) {
		ArrayList<LatLng> points = new ArrayList<LatLng>();
		if (trackInfos == null || trackInfos.isEmpty()) {
			return points;
		}
		for (Iterator<TrackInfoBean> it = trackInfos.iterator(); it.hasNext();) {
			TrackInfoBean point = it.next();
			if (NumberFormatUtil.isValidCoordinate(point.lat, point.lng)) {
				points.add(new LatLng(Double.parseDouble(point.lat), Double.parseDouble(point.lng)));
			} else {
				it.remove();
			}
		}
		return points;
	}

	// show/hide marker by event type
	void filterMarkersByType(int filterEventType) {
		for (Marker marker : markers) {
			if (filterEventType == -1) {
				marker.setVisible(true);
			} else {
				// addEventMarkers stores the type as an Integer, whose string form parses back to
				// the same number.
				int type = Integer.parseInt(marker.getObject().toString());
				if (filterEventType == type) {
					marker.setVisible(true);
				} else {
					marker.setVisible(false);
				}
			}
		}
		aMap.invalidate();
	}

	private void addEventMarkers(int eventType, ArrayList<LatLng> points) {
		BitmapDescriptor markBitmap = null;
		Marker marker = null;
		// A type outside 1 to 4 leaves markBitmap null.
		switch (eventType) {
		case 1:
			markBitmap = BitmapDescriptorFactory.fromResource(R.drawable.car_security_page_event_mark_speed);
			break;
		case 2:
			markBitmap = BitmapDescriptorFactory.fromResource(R.drawable.car_security_page_event_mark_break);
			break;
		case 3:
			markBitmap = BitmapDescriptorFactory.fromResource(R.drawable.car_security_page_event_mark_turn);
			break;
		case 4:
			markBitmap = BitmapDescriptorFactory.fromResource(R.drawable.car_security_page_event_mark_overspeed);
			break;
		}
		for (LatLng point : points) {
			marker = aMap.addMarker(new MarkerOptions().icon(markBitmap).position(point));
			marker.setObject(eventType);
			markers.add(marker);
		}
	}

	/**
	 * An empty or null list leaves the count view and the map unchanged, so that type gets no
	 * markers.
	 */
	final void showEventCount(TextView viewCount, ArrayList<LatLng> eventPoints, int eventType) {
		if (eventPoints != null && !eventPoints.isEmpty()) {
			viewCount.setText(String.valueOf(eventPoints.size()));

			addEventMarkers(eventType, eventPoints);
		}
	}

	/**
	 * Reads the unfiltered event records, so it applies its own coordinate check. An empty type
	 * never matches, and a type string that is not a number makes Integer.parseInt throw.
	 */
	final ArrayList<LatLng> filterEventPoints(int eventType, ArrayList<TrackInfoBean> infoBeans) {
		ArrayList<LatLng> filteredPoints = new ArrayList<LatLng>();
		if (infoBeans != null && !infoBeans.isEmpty()) {
			for (TrackInfoBean infoBean : infoBeans) {
				if (NumberFormatUtil.isValidCoordinate(infoBean.lat, infoBean.lng)) {
					if (!TextUtils.isEmpty(infoBean.type) && eventType == Integer.parseInt(infoBean.type)) {
						filteredPoints.add(new LatLng(Double.parseDouble(infoBean.lat), Double.parseDouble(infoBean.lng)));
					}
				}
			}
		}
		return filteredPoints;
	}

	/**
	 * carBitmap is decoded again if it was cleared. The marker's heading comes from the current
	 * point and the next one. At the last index there is no next point, so the previous and
	 * current points are used: with 10 points and max 9, index 9 uses points 8 and 9.
	 */
	final void showCurrentPoint() {
		if (trackInfos == null || trackInfos.isEmpty()) {
			return;
		}
		if (carBitmap == null) {
			carBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot_b);
		}
		if (playIndex == progressBar.getMax()) {
			carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(NumberFormatUtil.rotateBitmap(carBitmap, distanceBetween(trackPoints.get(playIndex - 1), trackPoints.get(playIndex)))));
		} else {
			carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(NumberFormatUtil.rotateBitmap(carBitmap, distanceBetween(trackPoints.get(playIndex), trackPoints.get(playIndex + 1)))));
		}
		carMarker.setPosition(trackPoints.get(playIndex));
		progressBar.setProgress(playIndex);
		aMap.invalidate();
		// An empty speed shows "0". An empty time falls back to 0 milliseconds, so the epoch start
		// is formatted. An empty type maps to 0, which hides the event label.
		speedText.setText(TextUtils.isEmpty(trackInfos.get(playIndex).speed) ? "0" : trackInfos.get(playIndex).speed);
		timeText.setText(dateFormat.format(new Date(Long.parseLong(TextUtils.isEmpty(trackInfos.get(playIndex).time) ? "0" : trackInfos.get(playIndex).time))));
		showEventType(Integer.parseInt(TextUtils.isEmpty(trackInfos.get(playIndex).type) ? "0" : trackInfos.get(playIndex).type));
	}

	/**
	 * Clears the playing flag, restores the play icon and returns the cursor, seek bar and car
	 * marker to the first point. The heading uses points 0 and 1, which the car marker's creation
	 * already required.
	 */
	final void resetPlayback() {
		if (trackInfos == null || trackInfos.isEmpty()) {
			return;
		}
		isPlaying = false;
		playButton.setBackgroundResource(R.drawable.navinfo_btn_play);
		playIndex = 0;
		progressBar.setProgress(playIndex);
		carMarker.setPosition(trackPoints.get(playIndex));
		carMarker.setIcon(BitmapDescriptorFactory.fromBitmap(NumberFormatUtil.rotateBitmap(carBitmap, distanceBetween(trackPoints.get(playIndex), trackPoints.get(playIndex + 1)))));
		aMap.invalidate();
		speedText.setText(TextUtils.isEmpty(trackInfos.get(playIndex).speed) ? "0" : trackInfos.get(playIndex).speed);
		timeText.setText(dateFormat.format(new Date(Long.parseLong(TextUtils.isEmpty(trackInfos.get(playIndex).time) ? "0" : trackInfos.get(playIndex).time))));
		showEventType(Integer.parseInt(TextUtils.isEmpty(trackInfos.get(playIndex).type) ? "0" : trackInfos.get(playIndex).type));
	}

	/**
	 * Types 1 to 4 each set their own text and background color and show the label. Any other
	 * value, including 0 for a record with no type, hides it.
	 */
	void showEventType(int eventType) {
		switch (eventType) {
		case 1:
			eventTypeLabel.setText("急加速");
			eventTypeLabel.setBackgroundColor(getResources().getColor(R.color.car_position_event_speed));
			eventTypeLabel.setVisibility(View.VISIBLE);
			break;
		case 2:
			eventTypeLabel.setText("急减速");
			eventTypeLabel.setBackgroundColor(getResources().getColor(R.color.car_position_event_break));
			eventTypeLabel.setVisibility(View.VISIBLE);
			break;
		case 3:
			eventTypeLabel.setText("急转弯");
			eventTypeLabel.setBackgroundColor(getResources().getColor(R.color.car_position_event_turn));
			eventTypeLabel.setVisibility(View.VISIBLE);
			break;
		case 4:
			eventTypeLabel.setText("超速");
			eventTypeLabel.setBackgroundColor(getResources().getColor(R.color.car_position_event_overspeed));
			eventTypeLabel.setVisibility(View.VISIBLE);
			break;
		default:
			eventTypeLabel.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Rotates the overlay panel using the halved measured width and height. setFillAfter keeps the
	 * panel in its final transformed state once the animation ends.
	 */
	final void animateOverlay() {
		Rotate3dAnimation animation3D = new Rotate3dAnimation(viewWidth / 2, viewHeight / 2, true);
		animation3D.setFillAfter(true);
		animation3D.setRotateListener(new TrackPlaybackListener(this));
		overlayPanel.startAnimation(animation3D);
	}
}
