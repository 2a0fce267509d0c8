/*
 * Hosts the electric-fence screen: a map plus two fragments sharing one container, a fence list
 * and an add/edit form (FenceRouter), switched with show/hide transactions. Dagger injects the
 * presenter and both fragments. The presenter's callbacks showFenceList and showPosition fill
 * fenceList and carLocation, and refreshMarkers redraws the car marker and every located fence
 * from them. While the form is visible, a centre pin and a preview circle mark where the fence
 * will go, and the camera listener re-geocodes the centre after each pan. Saving sends the camera
 * centre to the presenter, not a stored fence location.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.di.DaggerFenceActivityComponent;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.di.FenceActivityModule;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp.FencePresenter;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.mvp.FenceView;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest.FenceItem;
import cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests.GetFenceListRequest.FenceListBean;
import cn.com.quameren.lecheng.carshop.login.requests.GetPositionRequest.GetPostionStatusBean;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;
import cn.com.quameren.util.LogUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public class ElectricFenceActivity extends BaseTitleActivity
        implements FenceView, FenceCallback, FenceHelper {
    /**
     * Set only by Dagger in injectDependencies, so it is null until onSuccess has run.
     */
    FencePresenter presenter;
    ElectricFenceFragment fenceListFragment;
    FenceRouter addFenceFragment;

    private FragmentManager fragmentManager = getFragmentManager();
    private MapView mapView;
    private ImageButton zoomInButton;
    private ImageButton zoomOutButton;
    ImageButton locateButton;
    private ImageView centerPin;
    /**
     * Preview of the fence being edited, centred on the camera target; it is removed on every
     * camera move and redrawn when movement stops.
     */
    Circle previewCircle;
    /**
     * Replaced on each drawCar; MapButtonClickListener reads its position for the locate button.
     */
    Marker carMarker;
    /**
     * Overlays are indexed by fence list position and the arrays are sized for ten entries. Each
     * redraw overwrites entries rather than clearing them, because map.clear has already removed
     * the old overlays.
     */
    private Circle fenceCircles[] = new Circle[10];
    private Marker fenceMarkers[] = new Marker[10];
    /**
     * Null until the first showPosition; until then, drawing the car and moving to it do nothing.
     */
    private LatLng carLocation;
    /**
     * Preview radius in metres. It starts at 500, matching the form's default, and showFenceOnMap
     * changes it.
     */
    private int fenceRadius = 500;

    AMap map;
    /**
     * Null until the first list arrives from the presenter; selectFence, onFenceItemClick and
     * removeFence dereference it.
     */
    private FenceListBean fenceList;
    private View.OnClickListener clickListener = new MapButtonClickListener(this);
    private AMap.OnCameraChangeListener cameraListener = new CameraChangeListener(this);

    // type 0 disables the locate button, 1 enables it, 2 leaves it unchanged
    void moveCamera(CameraUpdate update, int type) {
        if (update != null) {
            map.animateCamera(update);
        }
        if (type < 2) {
            locateButton.setEnabled(type == 1);
        }
    }

    private void injectDependencies() {
        MainApplication application = (MainApplication) getApplication();
        DaggerFenceActivityComponent.builder()
                .fenceActivityModule(new FenceActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);

    }

    /**
     * Rebuilds the overlays from current state. Non-selected fences are drawn first and the
     * selected one last, so only its result decides the camera. Example: with three fences and
     * selectedPosition 1, fences 0 and 2 are drawn, then 1. If fence 1 has lat "0", or
     * selectedPosition is negative, drawFence returns false and the camera falls back to the car.
     */
    private void refreshMarkers() {
        LogUtil.log("drawMarkers");
        // Removes every overlay, so the car marker and the fences are drawn again below.
        map.clear();
        drawCar(false);
        boolean isMoveCamera = false;
        if (fenceList != null && fenceList.items != null && fenceList.items.size() > 0) {
            for (int i = 0; i < fenceList.items.size(); i++) {
                if (i == fenceList.selectedPosition) {
                    continue;
                }
                drawFence(i);
            }
            isMoveCamera = drawFence(fenceList.selectedPosition);
        }
        if (!isMoveCamera) {
            moveToCar();
        }
    }

    /**
     * Centres on the car without changing zoom and disables the locate button, because the view
     * now shows the car.
     */
    private void moveToCar() {
        if (carLocation != null) {
            LogUtil.log("move to car");
            moveCamera(CameraUpdateFactory.changeLatLng(carLocation), 0);
        }
    }

    /**
     * Draws the circle at the camera target, which the centre pin marks, with fenceRadius as its
     * radius. Any previous preview is removed first, so only one exists at a time.
     */
    final void showPreviewCircle() {
        if (previewCircle != null) {
            previewCircle.remove();
        }
        LatLng target = map.getCameraPosition().target;
        CircleOptions circleOptions = new CircleOptions()
                .center(target)
                .fillColor(getResources().getColor(R.color.fence_red_transparent));
        previewCircle = map.addCircle(circleOptions);
        previewCircle.setRadius(fenceRadius);
        previewCircle.setStrokeColor(getResources().getColor(R.color.fence_stroke_red));
    }

    /**
     * Returns to list mode: stops the loading indicator, swaps the fragments, redraws, hides the
     * centre pin and detaches the camera listener so that panning no longer geocodes or redraws
     * the preview.
     */
    private void showFenceList() {
        hideLoading();
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.animator.fence_fade_in, R.animator.fence_fade_out)
                .show(fenceListFragment)
                .hide(addFenceFragment)
                .commit();
        refreshMarkers();
        centerPin.setVisibility(View.GONE);
        map.setOnCameraChangeListener(null);
    }

    /**
     * Redraws the car marker at carLocation when one is known, and passing true also centres the
     * map on it. Removing the old marker first keeps a single car marker on the map.
     */
    private void drawCar(boolean moveCamera) {
        LogUtil.log("drawCar:" + moveCamera);
        if (carLocation != null) {
            if (carMarker != null) {
                carMarker.remove();
            }
            MarkerOptions options = new MarkerOptions();
            options.position(carLocation);
            options.icon(FenceMarkerIcons.createMarkerIcon(0, 0));
            carMarker = map.addMarker(options);
            if (moveCamera) {
                moveToCar();
            }
        }
    }

    /**
     * Draws one fence's circle and marker. It returns true only for the selected fence, in which
     * case it also centres the camera there and enables the locate button. Negative positions and
     * fences whose lat is "0" draw nothing and return false. lat, lng and radius must parse as
     * decimals, or Double.valueOf throws.
     */
    private boolean drawFence(int pos) {
        boolean isMoveCamera = false;
        if (pos >= 0) {
            FenceItem fence = fenceList.items.get(pos);
            String lat = fence.lat;
            if (!"0".equals(lat)) {
                LatLng latLng = new LatLng(Double.valueOf(fence.lat), Double.valueOf(fence.lng));
                CircleOptions options = new CircleOptions()
                        .center(latLng)
                        .fillColor(getResources().getColor(R.color.fence_red_transparent));
                fenceCircles[pos] = map.addCircle(options);
                fenceCircles[pos].setRadius(Double.valueOf(fence.radius));
                fenceCircles[pos].setStrokeColor(getResources().getColor(R.color.fence_stroke_red));

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                if (fenceList.selectedPosition == pos) {
                    markerOptions.icon(FenceMarkerIcons.createMarkerIcon(1, pos));
                    moveCamera(CameraUpdateFactory.changeLatLng(latLng), 1);
                    isMoveCamera = true;
                } else {
                    markerOptions.icon(FenceMarkerIcons.createMarkerIcon(2, pos));
                }
                fenceMarkers[pos] = map.addMarker(markerOptions);
                // Anchoring at 0.5, 0.5 centres the icon on the fence point.
                fenceMarkers[pos].setAnchor(0.5f, 0.5f);
            }
        }
        return isMoveCamera;
    }


    /**
     * Sets up the content view, the title and the injected objects; onCreate's findViewById and
     * presenter calls depend on this having run first. Both fragments go into one container under
     * tags that showPosition and onBackPressed look up later; the list starts shown and the form
     * hidden.
     */
    @Override
    public void onSuccess() {
        inflateContent(R.layout.activity_electric_fence);
        setTitle(R.string.electirc_fence);
        setRightText(R.string.electirc_fence, false);
        extraIcon.setOnClickListener(clickListener);
        injectDependencies();
        fragmentManager.beginTransaction()
                .add(R.id.fence_fragment_container, fenceListFragment, "FENCE_LIST_TAG")
                .add(R.id.fence_fragment_container, addFenceFragment, "ADD_FENCE_TAG")
                .show(fenceListFragment)
                .hide(addFenceFragment)
                .commit();
        // Both fragments report back to this activity through FenceCallback.
        fenceListFragment.setCallback(this);
        addFenceFragment.setCallback(this);
        zoomInButton = (ImageButton) findViewById(R.id.map_button_zoom_in);
        zoomOutButton = (ImageButton) findViewById(R.id.map_button_zoom_out);
        locateButton = (ImageButton) findViewById(R.id.map_button_locate);
        zoomInButton.setOnClickListener(clickListener);
        zoomOutButton.setOnClickListener(clickListener);
        locateButton.setOnClickListener(clickListener);
        centerPin = (ImageView) findViewById(R.id.map_center_pin);
    }

    /**
     * Stores the selection on the list bean and redraws, which centres the camera on the newly
     * selected fence if it has a location.
     */
    @Override
    public void selectFence(int position) {
        fenceList.setSelectedPosition(position);
        refreshMarkers();
    }

    /**
     * Replaces the stored list with each newly loaded one, hands it to the list fragment and
     * switches back to list mode.
     */
    @Override
    public void showFenceList(FenceListBean data) {
        fenceList = data;
        fenceListFragment.showFenceList(data);
        showFenceList();
    }

    /**
     * Parses the car position from strings. If the form is open, its address is refreshed from the
     * car location, and the map is then recentred on the car.
     */
    @Override
    public void showPosition(GetPostionStatusBean position) {
        carLocation = new LatLng(Double.valueOf(position.getLat()), Double.valueOf(position.getLng()));
        if (getFragmentManager().findFragmentByTag("ADD_FENCE_TAG").isVisible()) {
            addFenceFragment.reverseGeocode(carLocation);
        }
        drawCar(true);
    }

    /**
     * showAddFence resets the form, so the name has to be set after it.
     */
    @Override
    public void addFence(String fenceName) {
        showAddFence(true);
        addFenceFragment.setName(fenceName);
    }

    /**
     * The fence centre is the current camera target, so the saved place is wherever the pin sits
     * at submit time; coordinates are sent as decimal strings.
     */
    @Override
    public void addCircleFence(String name, String radius, String remindType, String address) {
        showLoading();
        LatLng target = map.getCameraPosition().target;
        presenter.addFence(name, radius, remindType,
                String.valueOf(target.latitude), String.valueOf(target.longitude),
                address);
    }

    /**
     * Works like addCircleFence but passes fenceId to modifyFence, so an existing fence is
     * updated.
     */
    @Override
    public void addPolygonFence(String fenceId, String fenceName, String radius, String remindType, String address) {
        showLoading();
        LatLng target = map.getCameraPosition().target;
        presenter.modifyFence(fenceId, fenceName, radius, remindType,
                String.valueOf(target.latitude), String.valueOf(target.longitude),
                address);
    }


    /**
     * Opens the form. The form's onSuccess clears every field, so callers that bind data must do
     * so afterwards. needMove true recentres on the car and geocodes it; false leaves the camera
     * where the caller put it. Attaching cameraListener here and detaching it in showFenceList
     * limits geocoding to form mode.
     */
    public void showAddFence(boolean needMove) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.animator.fence_fade_in, R.animator.fence_fade_out)
                .show(addFenceFragment)
                .hide(fenceListFragment)
                .commit();
        addFenceFragment.onSuccess();
        if (needMove && carLocation != null) {
            moveCamera(CameraUpdateFactory.changeLatLng(carLocation), 0);
            addFenceFragment.reverseGeocode(carLocation);
        }
        centerPin.setVisibility(View.VISIBLE);
        map.setOnCameraChangeListener(cameraListener);
        showPreviewCircle();
    }

    @Override
    public void onFenceItemClick(int pos) {
        // Ignores positions outside the list. A fence with lat "0" is opened centred on the car,
        // since it has no location of its own; any other on its own place.
        if (pos >= 0 && pos < fenceList.items.size()) {
            FenceItem fence = fenceList.items.get(pos);
            if ("0".equals(fence.lat)) {
                showAddFence(true);
            } else {
                LatLng place = new LatLng(Double.valueOf(fence.lat), Double.valueOf(fence.lng));
                moveCamera(CameraUpdateFactory.changeLatLng(place), 1);
                addFenceFragment.reverseGeocode(place);
                showAddFence(false);
            }
            // Bound after showAddFence, whose reset would otherwise wipe these values, fenceId
            // included.
            addFenceFragment.bindFence(fence);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.postToast(message);
    }

    /**
     * Maps the presenter's flag onto the base class's show and hide calls.
     */
    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Ignores out-of-range positions; otherwise loading is shown while the presenter deletes the
     * fence by its id.
     */
    @Override
    public void removeFence(int pos) {
        if (pos >= 0 && pos < fenceList.items.size()) {
            showLoading();
            presenter.deleteFence(fenceList.items.get(pos).id);
        }
    }

    /**
     * Radius picked in the form; the preview circle is redrawn at the new size.
     */
    @Override
    public void showFenceOnMap(int radius) {
        fenceRadius = radius;
        showPreviewCircle();
    }

    /**
     * Back from the form returns to the list; only back from the list leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().findFragmentByTag("ADD_FENCE_TAG").isVisible()) {
            showFenceList();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * After super.onCreate, the layout and the injected presenter are expected to exist. The map
     * starts three zoom levels closer than its initial zoom. refreshMarkers here only clears the
     * map, because fenceList and carLocation are still null, and loading stays visible until
     * showFenceList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout.setEnableGesture(false);
        mapView = (MapView) findViewById(R.id.fence_map_container);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setOnMapTouchListener(new MapTouchListener(this));
        moveCamera(CameraUpdateFactory.zoomTo(map.getCameraPosition().zoom + 3), 1);
        showLoading();
        refreshMarkers();
        presenter.attachView(this);
        presenter.loadFenceList();
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * Pending presenter requests are released each time the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        presenter.releaseRequests();
    }

    /**
     * Asks the presenter for the car position again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        presenter.loadPosition();
    }

    /**
     * The MapView stores its own state in the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

}
