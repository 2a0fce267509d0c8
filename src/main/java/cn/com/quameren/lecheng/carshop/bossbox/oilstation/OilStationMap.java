/*
 * Shows the stations passed from the list on a map around the device. The map has a circle of the
 * chosen radius centred on the current position, a centre marker and a marker per station with the
 * selected one highlighted, plus a panel showing the selected station's number, name and address.
 * The 1-based NUM and the radius index SCOPE come from the Intent extras. onSuccess redraws
 * everything from scratch and runs again after a marker tap changes the selection, and the go
 * button opens route search to the selected station. The MapView lifecycle is forwarded from the
 * activity's callbacks.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilstation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilstation.GeOilStationListRequest.OilStationItems;
import cn.com.quameren.lecheng.carshop.safe.RouteSearchActivity;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.util.LogUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class OilStationMap extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener {

    private Context context;

    private ImageButton backButton;

    private TextView backText;

    private TextView titleView;
    private MapView mapView;

    private AMap map;

    private BitmapDescriptor centerIcon;

    private Circle radiusCircle;

    private TextView indexView;

    private TextView addressView;

    private TextView nameView;

    private List<OilStationItems> stations;

    private BitmapDescriptor selectedIcon;

    /**
     * A 1-based station number, so subtract one to index stations; it is 0 when no extras arrive.
     */
    private int selectedIndex;

    private BitmapDescriptor stationIcon;

    /**
     * Index into radii and zoomLevels, from 0 to 2, matching the list screen's radius options.
     */
    private int scopeIndex;

    ArrayList<Marker> markers = new ArrayList<Marker>();

    /**
     * A wider radius gets a lower zoom so the circle fits: index 0 is 1000 m at 15, and index 2 is
     * 5000 m at 13.
     */
    float[] zoomLevels = {15.0f, 14.0f, 13.0f};
    private double[] radii = {1000, 3000, 5000};

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Without extras, stations stays null and both indexes stay 0.
        Intent params = getIntent();
        if (params != null) {
            Bundle extras = params.getExtras();
            if (extras != null) {
                stations = extras.getParcelableArrayList("OilStationMap");
                scopeIndex = extras.getInt("SCOPE");
                selectedIndex = extras.getInt("NUM");
            }
        }
        setContentView(R.layout.activity_title);
        ViewGroup container = (ViewGroup) findViewById(R.id.content_frame);
        LayoutInflater.from(this).inflate(R.layout.activity_station_map, container);
        backButton = (ImageButton) findViewById(R.id.titlebar_back);
        backText = (TextView) findViewById(R.id.titlebar_right_text);
        backText.setText(R.string.list);
        backText.setVisibility(View.VISIBLE);
        View navigate = findViewById(R.id.config_station_map_info_go);
        backButton.setOnClickListener(this);
        backText.setOnClickListener(this);
        navigate.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.titlebar_title);
        indexView = (TextView) findViewById(R.id.config_station_no);
        nameView = (TextView) findViewById(R.id.config_station_name);
        addressView = (TextView) findViewById(R.id.config_station_address);
        titleView.setText(R.string.oil_station);
        mapView = (MapView) findViewById(R.id.config_station_map_view);
        // The MapView must get onCreate before getMap is called.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);
        map.setOnMarkerClickListener(this);
        centerIcon = BitmapDescriptorFactory.fromResource(R.drawable.bossbox_oil_map_user_current);
        selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.bossbox_oil_map_selected);
        stationIcon = BitmapDescriptorFactory.fromResource(R.drawable.bossbox_oil_map_unselected);
        // Draws the first state once the views, the map and the icons are ready.
        onSuccess();
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
            // The list button simply returns to the list screen.
            case R.id.titlebar_right_text:
                super.onBackPressed();
                break;
            case R.id.config_station_map_info_go:
                if (stations != null && !stations.isEmpty()) {
                    Bundle routeStartPiont = new Bundle();
                    // Subtracting one turns the 1-based number into a list index.
                    OilStationItems selectedStation = stations.get(selectedIndex - 1);
                    routeStartPiont.putDouble("location_lat", Double.valueOf(DeviceInfo.latitude));
                    routeStartPiont.putDouble("location_lng", Double.valueOf(DeviceInfo.longitude));
                    routeStartPiont.putString("car_lng", selectedStation.mapabcx);
                    routeStartPiont.putString("car_lat", selectedStation.mapabcy);
                    routeStartPiont.putString("title", context.getString(R.string.oil_station));
                    Intent it = new Intent(context, RouteSearchActivity.class);
                    it.putExtra("location", routeStartPiont);
                    context.startActivity(it);
                }
                break;
        }
    }

    /**
     * Station markers carry their list index as the marker object, while the centre marker has
     * none and is ignored. Returning true consumes the tap in both cases.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Object markerObject = marker.getObject();
        if (markerObject == null) {
            return true;
        }
        int stationIndex = (Integer) markerObject;
        // For example, tapping the marker with object 2 sets selectedIndex to 3, and the redraw
        // highlights it.
        selectedIndex = stationIndex + 1;
        onSuccess();
        return true;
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

    private void onSuccess() {
        // The info panel is filled only when there are stations to show.
        if (stations != null && !stations.isEmpty()) {
            OilStationItems selected = stations.get(selectedIndex - 1);
            indexView.setText(String.valueOf(selectedIndex));
            nameView.setText(selected.name);
            addressView.setText(selected.address);
        }
        // Removes the earlier station markers, and map.clear then also drops the old circle and
        // centre marker.
        if (markers.size() > 0) {
            int len = markers.size();
            for (int i = 0; i < len; i++) {
                markers.get(i).remove();
            }
        }
        markers.clear();
        map.clear();
        // The centre takes latitude first, then longitude; parseDouble throws if DeviceInfo holds
        // no numeric text.
        radiusCircle = map.addCircle(new CircleOptions()
                .center(new LatLng(Double.parseDouble(DeviceInfo.latitude), Double.parseDouble(DeviceInfo.longitude)))
                .fillColor(getResources().getColor(R.color.bossbox_oil_station_compose_circle_color))
                .strokeWidth(3)
                .strokeColor(getResources().getColor(R.color.bossbox_oil_station_compose_stroke_color)));
        MarkerOptions options = new MarkerOptions();
        LatLng position = new LatLng(0, 0);
        // The user-center marker is added first; the station loop then reuses the options.
        options.position(radiusCircle.getCenter());
        options.icon(centerIcon);
        options.anchor(0.5f, 0.5f);
        map.addMarker(options);
        // The radius in metres comes from the chosen scope index.
        radiusCircle.setRadius(radii[scopeIndex]);
        radiusCircle.setVisible(true);
        if (stations != null) {
            for (int i = 0; i < stations.size(); i++) {
                OilStationItems station = stations.get(i);
                LogUtil.log(simpleName, station.mapabcy + "::" + station.mapabcx);
                // LatLng takes the latitude from mapabcy and the longitude from mapabcx.
                options.position(new LatLng(Double.valueOf(station.mapabcy), Double.valueOf(station.mapabcx)));
                if (i == selectedIndex - 1) {
                    options.icon(selectedIcon);
                } else {
                    options.icon(stationIcon);
                }
                Marker curMarker = map.addMarker(options);
                // Stores the 0-based index so onMarkerClick can map the marker back to its
                // station.
                curMarker.setObject(i);
                markers.add(i, curMarker);
            }
        }
        // The camera centres on the device at the zoom paired with the radius.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(radiusCircle.getCenter(), zoomLevels[scopeIndex]);
        map.moveCamera(cameraUpdate);
    }
}
