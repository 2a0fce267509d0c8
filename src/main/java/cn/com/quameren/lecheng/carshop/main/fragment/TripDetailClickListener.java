/*
 * Opens the detail page of the map cover's current trip. It checks three things in order: a
 * network connection, a login, and a usable trip id. A missing network or trip id shows a toast,
 * and a missing login runs the hosting activity's login check.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.personalspace.SingleTripDetailActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.util.NetworkUtil;

class TripDetailClickListener implements View.OnClickListener {
    TripDetailClickListener(MapCoverFragment mapCoverFragment) {
        this.mapCoverFragment = mapCoverFragment;
    }

    final MapCoverFragment mapCoverFragment;

    @Override public void onClick(View v) {
        // The network is checked first, so an offline user sees the network toast even when logged
        // out.
        if (NetworkUtil.isNetworkAvailable(mapCoverFragment.getActivity())) {
            if (PreferenceStore.isLoggedIn()) {
                // "0" means there is no trip to show
                if (!TextUtils.isEmpty(mapCoverFragment.tripId) && !mapCoverFragment.tripId.equals("0")) {
                    // The id is passed unchanged as the tripId extra.
                    mapCoverFragment.getActivity().startActivity(new Intent(mapCoverFragment.getActivity(), SingleTripDetailActivity.class).putExtra("tripId", mapCoverFragment.tripId));
                } else {
                    // Shown both for an empty id and for 0.
                    ToastUtil.showToast(mapCoverFragment.getActivity(), mapCoverFragment.getString(R.string.trip_detail_error));
                }
            } else {
                ((BaseActivity) mapCoverFragment.getActivity()).checkLoginStatus();
            }
        } else {
            ToastUtil.showToast(mapCoverFragment.getActivity(), mapCoverFragment.getString(R.string.context_network_toast));
        }
    }
}
