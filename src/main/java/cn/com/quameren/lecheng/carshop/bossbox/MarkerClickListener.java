/*
 * On a marker tap, logs and calls the activity's onSuccess, which redraws the marker and opens its
 * info window.
 */
package cn.com.quameren.lecheng.carshop.bossbox;

import cn.com.quameren.util.LogUtil;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class MarkerClickListener implements AMap.OnMarkerClickListener {
    final PeccancyDetailActivity activity;

    MarkerClickListener(PeccancyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LogUtil.debug("test6", "mark is onclicked");


        activity.onSuccess();

        // Returning false lets the map also run its default marker-click handling after this
        // method.
        return false;
    }
}
