/*
 * Shows one refuel record. It reads the refuelId extra, has the injected presenter load it, fills
 * the text fields and places a map marker when coordinates exist. The presenter answers through
 * showDetail. The image opens the price screen; when that screen posts an OilPlaceholder event, a
 * flag is set and the record reloads on the next resume. Map view lifecycle calls are forwarded
 * from the matching activity callbacks.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilDetail;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilPlaceholder;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.module.OilViewModule;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.injection.DaggerOilManagerDetailComponent;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter.OilDetailPresenter;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilDetailView;
import cn.com.quameren.lecheng.carshop.util.base.BaseTitleActivity;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import de.greenrobot.event.EventBus;

public class OilManagerDetailActivity extends BaseTitleActivity implements OilDetailView, AMap.InfoWindowAdapter {
    /**
     * Views are bound and the extra is read before injection, and injection runs before loadDetail
     * because presenter stays null until the component has injected it.
     */
    @Override
    public void onSuccess() {
        inflateContent(R.layout.activity_oil_diemond_detail);
        setTitle(R.string.oil_detail_title);
        mapView = (MapView) findViewById(R.id.map);
        mileageView = (TextView) findViewById(R.id.mileage);
        volumeView = (TextView) findViewById(R.id.volume);
        fuelVolumeView = (TextView) findViewById(R.id.fuel_volume);
        priceView = (TextView) findViewById(R.id.price);
        costView = (TextView) findViewById(R.id.cost);
        detailImage = (ImageView) findViewById(R.id.detail_image);
        mapView.getMap().setInfoWindowAdapter(this);
        refuelId = getIntent().getStringExtra("refuelId");
        DaggerOilManagerDetailComponent.builder().initialize(((MainApplication) getApplication()).getAppComponent()).oilViewModule(new OilViewModule(this)).build().inject(this);
        presenter.loadDetail(refuelId);
        EventBus.getDefault().register(this);
    }

    /**
     * Fills the five text fields as given and reveals the image. Its click listener keeps this
     * detail, so the price screen receives the price shown here.
     */
    @Override
    public void showDetail(OilDetail detail) {
        mileageView.setText(detail.mileage);
        volumeView.setText(detail.volume);
        fuelVolumeView.setText(detail.fuelVolume);
        priceView.setText(detail.price);
        costView.setText(detail.cost);
        detailImage.setVisibility(View.VISIBLE);
        detailImage.setOnClickListener(new PriceClickListener(this,detail));
        // A marker appears only when both coordinates are non-empty, and each must parse as a
        // double or parseDouble throws NumberFormatException. The address becomes the snippet only
        // when present.
        if (!TextUtils.isEmpty(detail.lat) && !TextUtils.isEmpty(detail.lng)) {
            LatLng target = new LatLng(Double.parseDouble(detail.lat), Double.parseDouble(detail.lng));
            MarkerOptions options = new MarkerOptions().position(target).icon(BitmapDescriptorFactory.fromResource(R.drawable.oil_location));
            if (!TextUtils.isEmpty(detail.address)) {
                options.snippet(detail.address);
            }
            // The info window opens at once, and the camera animates to zoom level 10 centred on
            // the marker.
            mapView.getMap().addMarker(options).showInfoWindow();
            mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(target, 10));
        }
    }

    /**
     * Returns null; the window the map shows is built in getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker maker) {
        return null;
    }

    /**
     * Inflates a new window from map_info_window on each call and shows the marker's snippet,
     * which is the address when one was set.
     */
    @Override
    public View getInfoWindow(Marker maker) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_info_window, null);
        TextView text = (TextView) view.findViewById(R.id.snippet);
        text.setText(maker.getSnippet());
        return view;
    }

    private MapView mapView;
    private TextView mileageView;
    private TextView volumeView;
    private TextView fuelVolumeView;
    private TextView priceView;
    private TextView costView;
    private ImageView detailImage;

    OilDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        presenter.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by the event handler and consumed in onResume, so several events between resumes cause
     * only one reload.
     */
    private boolean pendingRefresh = false;

    //处理更新加油价格
    public void onEventMainThread(OilPlaceholder data) {
        pendingRefresh = true;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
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
        //刷新
        if (pendingRefresh) {
            pendingRefresh = false;
            presenter.loadDetail(refuelId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Read from the intent in onSuccess; package-visible so PriceClickListener can pass it to the
     * price screen.
     */
    String refuelId;
}
