/*
 * Map card that shows the car's last reported position on a fixed map the user cannot move.
 * onViewCreated turns off all controls and centres the camera on the cached safe info, or on a
 * fixed default. onResume asks the activity, which must implement RefreshController, to refresh
 * request 1 with a SafeCallback, and onPause cancels that request. Each result goes through
 * updateSafeInfo, which creates or moves the car marker. For non-GPS fixes it also shows a circle
 * of radius radii, and it hides both shapes when the location is unusable.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.main.refresh.RefreshController;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetSafeInfoRequest.Car;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetSafeInfoRequest.SafeBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.NumberFormatUtil;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public class MainMapFragment extends BasePageFragment {

    /**
     * Camera zoom; both places that use it replace values below 8 with 14, e.g. 5 gives 14 while
     * 10 stays 10.
     */
    private float zoom = 14f;
    /**
     * Both shapes are created the first time a usable location needs them, then reused and shown
     * or hidden.
     */
    private Circle circle;
    private Marker marker;


    private void showMarker(SafeBean safeBean) {
        // Anchor 0.5,0.5 centres the icon on the point, and the bean is attached to the marker as
        // its object.
        MarkerOptions options = new MarkerOptions().title(safeBean.car.address).snippet(safeBean.car.time).anchor(0.5f, 0.5f);
        marker = getMap().addMarker(options);
        marker.setObject(safeBean);
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_locaiton));
    }

    private boolean isValidLocation(Car car) {
        // Both coordinates must be numeric and not the exact string "0"; e.g. lat "0" is rejected,
        // while "0.0" passes this check.
        return car != null && NumberFormatUtil.areNumbers(car.lat, car.lng) && !car.lat.equals("0") && !car.lng.equals("0");
    }

    private void showCircle(SafeBean safeBean) {
        // The circle is created without a centre or radius; updateSafeInfo sets both right after
        // this call.
        CircleOptions options = new CircleOptions().fillColor(getResources().getColor(R.color.map_circle_bg)).strokeWidth(1.0f).
                strokeColor(getResources().getColor(R.color.map_circle_border_color));
        circle = getMap().addCircle(options);
    }

    private void configureMap() {
        UiSettings uiSettings = getMap().getUiSettings();
        // With gestures and controls off, the user cannot pan or zoom, and the view moves through
        // moveCamera calls.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
    }

    /**
     * The position is left to the caller, which sets it right after this call.
     */
    private void updateMarker(SafeBean safeBean) {
        marker.setObject(safeBean);
        marker.setTitle(safeBean.car.address);
        marker.setSnippet(safeBean.car.time);
    }

    private void initMap() {
        float initialZoom = 14f;
        getMap().setOnMapClickListener(new MainMapClickListener(this));
        getMap().setOnMarkerClickListener(new MainMarkerClickListener(this));
        SafeBean safeInfo = PreferenceStore.getSafeInfo();
        // Fixed default camera position, used when no valid cached location exists.
        LatLng position = new LatLng(Double.parseDouble("39.914091"), Double.parseDouble("116.403959"));
        if (safeInfo != null && isValidLocation(safeInfo.car)) {
            position = new LatLng(Double.parseDouble(safeInfo.car.lat), Double.parseDouble(safeInfo.car.lng));
            initialZoom = zoom < 8f ? 14f : zoom;
        }
        getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(position, initialZoom));
    }

    final void updateSafeInfo(SafeBean result) {
        if (result != null) {
            //update real location
            if (isValidLocation(result.car)) {
                LatLng position = new LatLng(Double.parseDouble(result.car.lat), Double.parseDouble(result.car.lng));
                if (marker == null) {
                    showMarker(result);
                } else {
                    updateMarker(result);
                }
                marker.setPosition(position);
                // Any locateType other than "gps" draws the circle, with radius radii, or 1000
                // when radii is empty.
                if (!result.car.locateType.equals("gps")) {
                    if (circle == null) {
                        showCircle(result);
                    }
                    circle.setCenter(position);
                    circle.setRadius(TextUtils.isEmpty(result.car.radii) ? 1000.0 : Double.parseDouble(result.car.radii));
                    if (!circle.isVisible()) {
                        circle.setVisible(true);
                    }
                } else {
                    if (circle != null) {
                        circle.setVisible(false);
                    }
                }
                // The camera recentres on the marker at every valid update.
                getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoom < 8f ? 14f : zoom));
                if (!marker.isVisible()) {
                    marker.setVisible(true);
                }
            } else {
                // An invalid location hides the existing shapes instead of removing them, so a
                // later valid update can show them again.
                if (marker != null) {
                    marker.setVisible(false);
                }
                if (circle != null) {
                    circle.setVisible(false);
                }

            }
        } else {
            // Null input moves the camera to the default position at zoom 14 and leaves the shapes
            // as they are.
            LatLng position = new LatLng(Double.parseDouble("39.914091"), Double.parseDouble("116.403959"));
            getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));
        }
    }

    /**
     * Runs only when a car is bound; request id 1 is the one stopSafeInfoRefresh cancels.
     * MainServiceConnection also calls this after the refresh service connects.
     */
    public void initPageName() {
        if (PreferenceStore.isCarBound()) {
            ((RefreshController) getActivity()).scheduleRefresh(1, new SafeCallback(this), null);
        }
    }

    public void stopSafeInfoRefresh() {
        ((RefreshController) getActivity()).cancelRefresh(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSafeInfoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        initPageName();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureMap();
        initMap();
    }

    static class SafeCallback implements ResultCallback<SafeBean> {
        final MainMapFragment fragment;

        SafeCallback(MainMapFragment paramMainFragment) {
            fragment = paramMainFragment;
        }

        public void onCallback(SafeBean result) {
            // A detached fragment has no activity, so results that arrive late are dropped.
            if (fragment.getActivity() != null) {
                if (result.succeed()) {
                    fragment.updateSafeInfo(result);
                } else {
                    // On failure the cached info is redrawn. With no cache, the camera first moves
                    // to a second fixed position, then updateSafeInfo(null) moves it to the
                    // default one.
                    if (PreferenceStore.getSafeInfo() == null) {
                        LatLng position = new LatLng(39.915198, 116.403838);
                        fragment.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14f));
                    }
                    fragment.updateSafeInfo(PreferenceStore.getSafeInfo());
                }
            }

        }
    }
}
