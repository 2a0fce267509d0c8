/*
 * Shows one traffic violation on an AMap 2D map. onCreate reads the five text fields and the
 * coordinates from intent string extras, inflates the detail layout under the settings title bar,
 * and configures the map's controls. Every onResume registers the marker listeners, clears the
 * map, adds one marker at lat/lng and centres the camera there. Tapping the marker leads through
 * MarkerClickListener to onSuccess, which redraws the marker and opens the info window that
 * MarkerInfoAdapter fills from the text fields. The activity's lifecycle callbacks are forwarded
 * to the MapView.
 */
package cn.com.quameren.lecheng.carshop.bossbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

import cn.com.quameren.util.LogUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public class PeccancyDetailActivity extends BaseActivity {
    private View rootView;
    /**
     * Package-private so MarkerInfoAdapter can read these five values directly when it builds the
     * info window.
     */
    String time;
    String location;
    String reason;
    String score;
    String money;

    private Context context2;
    private MapView mapView;
    private AMap aMap;
    private Marker locationMarker;

    /**
     * Parsed with Double.parseDouble in onResume and onSuccess. A missing extra throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    private String lat;
    private String lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context2 = this;

        // The settings layout provides the title bar and back button; the detail layout is
        // inflated into rl_settings, the frame under the title, in place of the settings rows.
        setContentView(R.layout.activity_setting);
        ViewGroup parent = (ViewGroup) this.findViewById(R.id.rl_settings);
        // inflate with a non-null parent attaches the layout and returns the parent, so rootView
        // is rl_settings itself; the map is then found inside it.
        parent.removeAllViews();
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_peccancydetail, parent);

        time = this.getIntent().getStringExtra("time");
        location = this.getIntent().getStringExtra("location");
        reason = this.getIntent().getStringExtra("reason");
        score = this.getIntent().getStringExtra("score");
        money = this.getIntent().getStringExtra("money");
        lat = this.getIntent().getStringExtra("lat");
        lng = this.getIntent().getStringExtra("lng");


        ImageButton backButton = (ImageButton) findViewById(R.id.b_back);

        TextView tv = (TextView)findViewById(R.id.tv_title);
        tv.setText(R.string.traffic_violation_detail);


        backButton.setOnClickListener(new BackClickListener(this));

        mapView = (MapView) rootView.findViewById(
                R.id.map_peccancy);
        // The MapView needs each lifecycle call forwarded, starting here with the saved state;
        // getMap follows this call.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMapClickListener(new MapClickListener(this));
        // 设置地图比例尺可用
        aMap.getUiSettings().setScaleControlsEnabled(true);
        // 隐藏地图缩放控制按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置手势滑动地图可用
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        // 设置双指缩放地图可用
        aMap.getUiSettings().setZoomGesturesEnabled(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        // Map paused before super, while onResume resumes it after super, so the two forwards
        // mirror each other.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Listeners are set again on every resume, replacing the instances from the previous
        // resume.
        aMap.setInfoWindowAdapter(new MarkerInfoAdapter(this));
        aMap.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
        aMap.setOnMarkerClickListener(new MarkerClickListener(this));
        // Clearing first means each resume leaves exactly one marker instead of stacking
        // duplicates.
        aMap.clear();
        locationMarker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.loaction_icon))
                .position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))));

        // Centres on the same point at zoom 14, with bearing 0 (north up) and tilt 0 (flat view).
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))).zoom(14).bearing(0).tilt(0)
                .build()));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Called from MarkerClickListener. It replaces the map contents with a draggable marker at the
     * same point, with an empty title.
     */
    public void onSuccess() {
        aMap.clear();
        LogUtil.debug("test6", "drawMarkers-----");
            locationMarker = aMap.addMarker(new MarkerOptions()
                    .position(
                            new LatLng(Double.parseDouble(lat), Double.parseDouble(lng))
                    )
                    .title("")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.loaction_icon))
                    .draggable(true));
        // Opening the window makes the map ask MarkerInfoAdapter for its view.
        locationMarker.showInfoWindow();
    }
}
