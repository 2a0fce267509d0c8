/*
 * Registered by PeccancyDetailActivity as the map's info-window click handler; the method body is
 * empty, so tapping an info window has no effect.
 */
package cn.com.quameren.lecheng.carshop.bossbox;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class InfoWindowClickListener implements AMap.OnInfoWindowClickListener {
    final PeccancyDetailActivity activity;

    InfoWindowClickListener(PeccancyDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听点击infowindow窗口事件回调
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }
}
