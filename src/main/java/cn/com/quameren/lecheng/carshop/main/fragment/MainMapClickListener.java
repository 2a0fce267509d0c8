/*
 * Map click handler that opens SafeActivity from the MainMapFragment when PreferenceStore reports
 * a bound car. Otherwise it calls checkLoginStatus on the host activity, which must be a
 * BaseActivity. The tapped position is not used.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;

import cn.com.quameren.lecheng.carshop.safe.SafeActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

import com.amap.api.maps2d.AMap.OnMapClickListener;
import com.amap.api.maps2d.model.LatLng;

class MainMapClickListener implements OnMapClickListener {

    final MainMapFragment fragment;

    MainMapClickListener(MainMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (PreferenceStore.isCarBound()) {
            Intent intent = new Intent(this.fragment.getActivity(),
                    SafeActivity.class);
            this.fragment.startActivity(intent);
        } else {
            ((BaseActivity) this.fragment.getActivity()).checkLoginStatus();
        }
    }
}
