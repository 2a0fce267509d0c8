package cn.com.quameren.lecheng.carshop.bossbox;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

/**
 * Registered as the map's click handler in onCreate; its empty body means taps on bare map areas
 * do nothing.
 */
class MapClickListener implements AMap.OnMapClickListener {
    final PeccancyDetailActivity activity;

    MapClickListener(PeccancyDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMapClick(LatLng arg0) {
    }
}
