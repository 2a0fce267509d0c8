/*
 * Runs a driver-hiring screen with a map page and a driver-list page in a ViewPager, plus a banner
 * for an order already in progress. On each resume, if a location fix exists and GPS is on, it
 * asks for the open cities. The open-city callback checks the device city against them and then
 * asks for the driver list. The driver-list callback fills the shared drivers list, redraws the
 * map markers and refreshes the list. The callbacks are built in onCreate before any request can
 * start, and onPause stops all three requests. The location-off, empty, loading and content views
 * are switched so that only one shows at a time.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDoingOrderStatuRequest;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetDriverListRequest;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetOpenCityRequest;
import cn.com.quameren.lecheng.carshop.message.center.ScllorTabView;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.util.DensityUtil;
import cn.com.quameren.util.NetworkUtil;
import cn.com.quameren.util.NumberFormatUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class DriverServiceMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageButton backButton;
    private ImageView orderPriceView;
    private ScllorTabView tabView;
    private TextView myOrdersText;
    private RelativeLayout mapTabLayout;
    private RelativeLayout listTabLayout;
    private Button orderButton;
    private ViewPager viewPager;
    private View mapPage, listPage, emptyStateView, loadingView, locationOffView;
    private View contentView;
    private Button emptyStateButton, locationSettingsButton;
    ArrayList<View> pageViews = new ArrayList<View>();
    private MapView mapView;
    private AMap aMap;
    protected DriverListAdapter driverListAdapter;
    private ResultCallback<GetOpenCityRequest.OpenCityBeanList> openCityCallback;
    private ResultCallback<GetDriverListRequest.DriverList> driverListCallback;
    private ResultCallback<GetDoingOrderStatuRequest.DoingOrderBean> doingOrderCallback;
    ArrayList<GetDriverListRequest.DriverListBean> drivers = new ArrayList<GetDriverListRequest.DriverListBean>();
    ArrayList<Marker> driverMarkers = new ArrayList<Marker>();
    ListView driverListView;
    boolean hasOpenCity = false;
    private Marker locationMarker = null;
    RelativeLayout doingOrderLayout;
    boolean hasDoingOrder = false;
    String doingOrderId = "";
    TextView orderStatusText;

    GetOpenCityRequest openCityRequest = new GetOpenCityRequest();
    GetDriverListRequest driverListRequest = new GetDriverListRequest();
    GetDoingOrderStatuRequest doingOrderRequest = new GetDoingOrderStatuRequest();
    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Builds the view for one driver marker; updateMapMarkers turns it into a bitmap icon, so it
     * is inflated with no parent and never attached. The rating is capped at five stars, so xinji
     * 7 shows as 5. A state string that begins with the localized offline text picks the offline
     * background.
     */
    private View createDriverView(GetDriverListRequest.DriverListBean bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_driver_marker, null);
        TextView name = (TextView) view.findViewById(R.id.name_text);
        View status = view.findViewById(R.id.status_view);
        RatingBar level = (RatingBar) view.findViewById(R.id.level_bar);
        name.setText(bean.name);
        level.setRating((bean.xinji > 5) ? 5 : bean.xinji);
        if (bean.state.startsWith(getString(R.string.offline)))
            status.setBackgroundResource(R.drawable.status_offline_bg);
        else status.setBackgroundResource(R.drawable.status_online_bg);
        return view;
    }

    /**
     * Returns positions only for drivers whose coordinates pass isValidLatLng, and an empty list
     * for null or empty input. updateMapMarkers uses the result to fit the camera.
     */
    private ArrayList<LatLng> toLatLngs(ArrayList<GetDriverListRequest.DriverListBean> beans) {
        ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
        if (beans == null || beans.isEmpty()) return latLngs;
        for (GetDriverListRequest.DriverListBean bean : beans) {
            if (NumberFormatUtil.isValidLatLng(bean.lat, bean.lng)) {
                latLngs.add(new LatLng(Double.parseDouble(bean.lat), Double.parseDouble(bean.lng)));
            }
        }
        return latLngs;
    }

    // Creates the callbacks for the doing-order, driver-list and open-city requests
    private void onSuccess() {
        // The banner shows only when the response succeeded and carries a non-empty orderId. In
        // every other case it is hidden and hasDoingOrder goes false, so the order button goes
        // back to normal ordering.
        doingOrderCallback = new ResultCallback<GetDoingOrderStatuRequest.DoingOrderBean>() {
            @Override
            public void onCallback(GetDoingOrderStatuRequest.DoingOrderBean doingOrderBean) {
                if (doingOrderBean.succeed()) {
                    if (!TextUtils.isEmpty(doingOrderBean.orderId)) {
                        doingOrderLayout.setVisibility(View.VISIBLE);
                        // Falls back to the generic in-progress text when the server sends no
                        // status description.
                        orderStatusText.setText(String.format(getString(R.string.order_doing), TextUtils.isEmpty(doingOrderBean.statusDesc) ? getString(R.string.order_status_doing) : doingOrderBean.statusDesc));
                        hasDoingOrder = true;
                        doingOrderId = doingOrderBean.orderId;
                    } else {
                        doingOrderLayout.setVisibility(View.GONE);
                        hasDoingOrder = false;
                    }
                } else {
                    doingOrderLayout.setVisibility(View.GONE);
                    hasDoingOrder = false;
                }
            }
        };
        // A failed response only shows a toast and leaves the current view as it is. An empty list
        // switches to the empty state. Otherwise the content shows and both pages are refreshed
        // from the new data.
        driverListCallback = new ResultCallback<GetDriverListRequest.DriverList>() {
            @Override
            public void onCallback(GetDriverListRequest.DriverList driverList) {
                hideLoading();
                if (!driverList.succeed()) {
                    ToastUtil.showToast(context, driverList.message);
                } else {
                    if (driverList.mList.isEmpty()) {
                        showEmptyState();
                    } else {
                        showContent();
                        // Clears and refills the same list instance rather than replacing it,
                        // because onItemClick indexes drivers by list position.
                        drivers.clear();
                        drivers.addAll(driverList.mList);
                        updateMapMarkers();
                        // The adapter is created and attached on the first non-empty result only;
                        // later results just notify it.
                        if (driverListAdapter == null) {
                            driverListAdapter = new DriverListAdapter(DriverServiceMainActivity.this);
                            driverListView.setAdapter(driverListAdapter);
                        } else
                            driverListAdapter.notifyDataSetChanged();

                    }
                }
            }
        };
        // hasOpenCity goes true when any open city's name contains DeviceInfo.city, and the loop
        // stops at the first match. This callback only ever sets the flag to true, so a match from
        // an earlier response still counts on later ones. Loading is hidden before the driver list
        // is requested, and requestDriverList shows no loading view of its own.
        openCityCallback = new ResultCallback<GetOpenCityRequest.OpenCityBeanList>() {
            @Override
            public void onCallback(GetOpenCityRequest.OpenCityBeanList openCityBeanList) {
                hideLoading();
                if (openCityBeanList.succeed()) {
                    for (GetOpenCityRequest.OpenCityBean bean : openCityBeanList.mList) {
                        if (bean.name.contains(DeviceInfo.city)) {
                            hasOpenCity = true;
                            break;
                        }
                    }
                    if (!hasOpenCity)
                        showNotOpenCity();
                    else
                        requestDriverList();
                } else
                    ToastUtil.showToast(context, openCityBeanList.message);
            }
        };
    }

    /**
     * isOrders is true when opened from "my orders" and false when opened from the order button.
     * The choice is passed on to ConfirmPhoneDialog.
     */
    private void showLoginDialog(boolean isOrders) {
        new ConfirmPhoneDialog(context, null, isOrders, R.style.dialog).show();
    }

    /**
     * Starts the open-city, then driver-list chain behind the loading view. openCityCallback must
     * already exist, which onCreate ensures by calling onSuccess.
     */
    private void requestOpenCity() {
        showLoading();
        openCityRequest.startRequest(openCityCallback);
    }

    final void requestDriverList() {
        driverListRequest.startRequest(driverListCallback);
    }

    /**
     * The location-off view has its own service-phone button and a location-settings button.
     * emptyStateButton is rebound to whichever view is currently shown, and both buttons are
     * handled by onClick.
     */
    private void showLocationOff() {
        locationOffView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyStateButton = (Button) locationOffView.findViewById(R.id.btn_empty_state);
        emptyStateButton.setOnClickListener(this);
        locationSettingsButton = (Button) locationOffView.findViewById(R.id.location_setting_btn);
        locationSettingsButton.setOnClickListener(this);
    }

    /**
     * Also serves the not-open-city case. The button is looked up again because showLocationOff
     * may have pointed the field at the other view's button.
     */
    final void showEmptyState() {
        locationOffView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyStateButton = (Button) emptyStateView.findViewById(R.id.btn_empty_state);
        emptyStateButton.setOnClickListener(this);
    }

    /**
     * Uses the same view and the same service-phone button as the empty state.
     */
    final void showNotOpenCity() {
        showEmptyState();
    }

    final void showContent() {
        locationOffView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * aMap.clear removes every overlay, including the previous location marker, so that marker is
     * added again whenever a fix exists. driverMarkers is cleared and refilled only when there are
     * drivers. Drivers with invalid coordinates get no marker, and each marker carries its bean
     * through setObject so it can be read back from the marker.
     */
    final void updateMapMarkers() {
        aMap.clear();
        if (DeviceInfo.location != null) {
            locationMarker = aMap.addMarker(new MarkerOptions().title("people").
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.accessable_service_location)).draggable(false).position(new LatLng(DeviceInfo.location.getLatitude(), DeviceInfo.location.getLongitude())));
        }
        if (!drivers.isEmpty()) {
            driverMarkers.clear();
            for (GetDriverListRequest.DriverListBean bean : drivers) {
                if (NumberFormatUtil.isValidLatLng(bean.lat, bean.lng)) {
                    View view = createDriverView(bean);
                    Marker marker = aMap.addMarker(new MarkerOptions().
                            icon(BitmapDescriptorFactory.fromBitmap(NumberFormatUtil.toBitmap(view))).title(TextUtils.isEmpty(bean.name) ? "driver" : bean.name).draggable(false).position(new LatLng(Double.parseDouble(bean.lat), Double.parseDouble(bean.lng))));
                    marker.setObject(bean);
                    driverMarkers.add(marker);
                }
            }
            // With at least one valid driver position, the camera fits the box between the two
            // corner points from NumberFormatUtil, inset by the padding dimension. If there are
            // drivers but none has a valid position, the camera is left where it is.
            ArrayList<LatLng> latlngs = toLatLngs(drivers);
            if (latlngs.size() > 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(NumberFormatUtil.southWest(latlngs)).include(NumberFormatUtil.northEast(latlngs)).build(), DensityUtil.dimenToPixels(context, R.dimen.service_main_map_padding)));
            }
        } else if (locationMarker != null) {
            // With no drivers, the camera centres on the user's position at zoom 8, with no
            // rotation or tilt.
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(locationMarker.getPosition()).zoom(8).bearing(0).tilt(0).build()));
        }
    }

    /**
     * Hides the built-in scale, zoom and my-location controls but keeps pan and pinch gestures.
     * Marker taps are routed to DriverMarkerClickListener.
     */
    private void configureMap() {
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        aMap.getUiSettings().setZoomGesturesEnabled(true);
        aMap.setOnMarkerClickListener(new DriverMarkerClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one onClick uses to open the system location settings. After
        // returning, location is restarted, and the location and GPS checks from onResume are
        // repeated.
        if (requestCode == 100) {
            DeviceInfo.startLocation(false);
            if (DeviceInfo.location == null || !NetworkUtil.isGpsEnabled(context)) {
                showLocationOff();
            } else {
                requestOpenCity();
            }
        }
    }

    /**
     * One listener serves every clickable view, dispatched by view id. Actions that need a
     * logged-in user ask for a phone number through showLoginDialog when no driver phone is
     * stored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.my_orders_text:
                if (TextUtils.isEmpty(PreferenceStore.getDriverPhone()))
                    showLoginDialog(true);
                else
                    startActivity(new Intent(context, DriverServiceOrderActivity.class));
                break;
            case R.id.order_price_view:
                startActivity(new Intent(context, OrderPriceActivity.class));
                break;
            case R.id.map_tab_layout:
                viewPager.setCurrentItem(0);
                tabView.setCurrentNum(0);
                break;
            case R.id.list_tab_layout:
                viewPager.setCurrentItem(1);
                tabView.setCurrentNum(1);
                break;
            case R.id.btn_order:
                // An order already in progress takes priority: the user is told about it and sent
                // to the order list instead of placing a new order.
                if (hasDoingOrder) {
                    ToastUtil.showToast(context, getString(R.string.has_order_doing));
                    startActivity(new Intent(context, DriverServiceOrderActivity.class));
                } else {
                    if (TextUtils.isEmpty(PreferenceStore.getDriverPhone()))
                        showLoginDialog(false);
                    else
                        startActivity(new Intent(context, ConfirmOrderActivity.class));
                }
                break;
            // The service-phone buttons in both the empty view and the location-off view share
            // this id.
            case R.id.btn_empty_state:
                NumberFormatUtil.callPhone(context, OrderStatuActivity.DEFAULT_PHONE);
                break;
            case R.id.location_setting_btn:
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100);
                break;
            case R.id.order_status_view:
                // doingOrderId is whatever the last successful doing-order response stored; it
                // starts as an empty string.
                startActivity(new Intent(context, OrderStatuActivity.class).putExtra("orderId", doingOrderId));
                break;
        }
    }

    /**
     * The pager pages are inflated by hand and put into pageViews before the pager adapter is set.
     * The banner, order button and map live in the map page, so they are looked up there rather
     * than in the activity layout. The AMap MapView needs the activity's onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy forwarded to it. aMap is taken only after
     * mapView.onCreate. onSuccess runs last so the callbacks exist before onResume starts any
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout.setEnableGesture(false);
        context = this;
        setContentView(R.layout.activity_driver_service_main);
        backButton = (ImageButton) findViewById(R.id.backButton);
        myOrdersText = (TextView) findViewById(R.id.my_orders_text);
        myOrdersText.setOnClickListener(this);
        orderPriceView = (ImageView) findViewById(R.id.order_price_view);
        orderPriceView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        contentView = findViewById(R.id.content_view);
        emptyStateView = findViewById(R.id.empty_state_view);
        loadingView = findViewById(R.id.loading_view);
        locationOffView = findViewById(R.id.location_off_view);
        mapTabLayout = (RelativeLayout) findViewById(R.id.map_tab_layout);
        listTabLayout = (RelativeLayout) findViewById(R.id.list_tab_layout);
        tabView = (ScllorTabView) findViewById(R.id.tab_view);
        // The indicator is set to two tabs, matching the map and list pages in pageViews.
        tabView.setColors(context.getResources().getColor(R.color.main_comment_blue), context.getResources().getColor(R.color.main_comment_blue_light));
        tabView.setTabNum(2);
        tabView.setCurrentNum(0);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        mapPage = LayoutInflater.from(context).inflate(R.layout.fragment_driver_main_map, null);
        listPage = LayoutInflater.from(context).inflate(R.layout.fragment_driver_main_list, null);
        pageViews.add(mapPage);
        pageViews.add(listPage);
        viewPager.setAdapter(new DriverPagerAdapter(this));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
        mapTabLayout.setOnClickListener(this);
        listTabLayout.setOnClickListener(this);
        doingOrderLayout = (RelativeLayout) mapPage.findViewById(R.id.order_status_view);
        orderStatusText = (TextView) mapPage.findViewById(R.id.order_status_text);
        doingOrderLayout.setOnClickListener(this);
        mapView = (MapView) mapPage.findViewById(R.id.main_map_view);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        configureMap();
        orderButton = (Button) mapPage.findViewById(R.id.btn_order);
        orderButton.setOnClickListener(this);
        driverListView = (ListView) listPage.findViewById(R.id.driver_list_view);
        driverListView.setOnItemClickListener(this);
        onSuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location updates that DeviceInfo runs, along with the map.
        DeviceInfo.stopUpdateLocation();
        mapView.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes the drivers field directly. Taps on drivers whose state starts
        // with the offline text are ignored; other drivers open the info screen with the bean as
        // the "driver_bean" extra.
        GetDriverListRequest.DriverListBean bean = drivers.get(position);
        if (!bean.state.startsWith(context.getResources().getString(R.string.offline)))
            startActivity(new Intent(context, DriverServiceDriverInfoActivity.class).putExtra("driver_bean", bean));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (i == ViewPager.SCROLL_STATE_IDLE)
            tabView.setCurrentNum(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves the tab indicator with the finger; for example, position 0 with offset 0.5 puts it
        // halfway between the two tabs.
        tabView.setScrollPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int i) {
        // Snaps the indicator to the selected page, as onPageScrollStateChanged also does once
        // scrolling stops.
        tabView.setCurrentNum(viewPager.getCurrentItem());
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping all three requests keeps their callbacks from changing the views while the
        // screen is paused; onResume starts them again.
        openCityRequest.stop();
        driverListRequest.stop();
        doingOrderRequest.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // The open-city chain and the doing-order query both run only with a location fix and GPS
        // enabled. The doing-order query passes the stored driver phone even when none is stored.
        if (DeviceInfo.location != null && NetworkUtil.isGpsEnabled(context)) {
            if (DeviceInfo.location == null || !NetworkUtil.isGpsEnabled(context))
                showLocationOff();
            else {
                requestOpenCity();
            }
            doingOrderRequest.startRequest(doingOrderCallback, PreferenceStore.getDriverPhone());
        } else
            showLocationOff();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state into the bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }
}
