/*
 * Re-enables the locate button once the user drags the map, because the view may no longer be
 * centred on the car; only move events count, not taps.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.view.MotionEvent;

import com.amap.api.maps2d.AMap;

class MapTouchListener implements AMap.OnMapTouchListener {
    final ElectricFenceActivity activity;

    MapTouchListener(ElectricFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            activity.locateButton.setEnabled(true);
        }
    }
}
