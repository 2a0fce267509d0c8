/*
 * Opens the message center from the map cover when the user is logged in. Otherwise it hands off
 * to the hosting activity's login check.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.message.center.MessageCenterActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

class MessageCenterClickListener implements View.OnClickListener {
    final MapCoverFragment mapCoverFragment;

    MessageCenterClickListener(MapCoverFragment mapCoverFragment) {
        this.mapCoverFragment = mapCoverFragment;
    }

    @Override public void onClick(View v) {
        // Both branches call getActivity(), so the fragment must be attached. The fallback also
        // needs the host to be a BaseActivity for its cast.
        if (PreferenceStore.isLoggedIn()) {
            mapCoverFragment.getActivity().startActivity(new Intent(mapCoverFragment.getActivity(), MessageCenterActivity.class));
        } else {
            ((BaseActivity) mapCoverFragment.getActivity()).checkLoginStatus();
        }
    }
}
