/*
 * Marker click handler that opens SafeActivity when PreferenceStore reports a bound car. Otherwise
 * it asks the host activity, cast to BaseActivity, to check the login status.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;

import cn.com.quameren.lecheng.carshop.safe.SafeActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.model.Marker;

class MainMarkerClickListener implements OnMarkerClickListener {
    final MainMapFragment fragment;

    MainMarkerClickListener(MainMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (PreferenceStore.isCarBound()) {
            Intent intent = new Intent(this.fragment.getActivity(),
                    SafeActivity.class);
            this.fragment.startActivity(intent);
        } else {
            ((BaseActivity) this.fragment.getActivity()).checkLoginStatus();
        }
        // Returning true tells the map that this listener has handled the marker click.
        return true;
    }
}
