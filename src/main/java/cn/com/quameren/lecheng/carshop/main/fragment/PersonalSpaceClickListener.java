/*
 * Opens the personal space from the map cover for a logged-in user. Otherwise it asks the hosting
 * activity to run its login check.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.carshop.personalspace.PersonalSpaceActivity;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;

class PersonalSpaceClickListener implements View.OnClickListener {
    final MapCoverFragment mapCoverFragment;

    PersonalSpaceClickListener(MapCoverFragment mapCoverFragment) {
        this.mapCoverFragment = mapCoverFragment;
    }

    @Override public void onClick(View v) {
        // Both branches call getActivity(), so the fragment must be attached, and the fallback
        // cast needs a BaseActivity host.
        if (PreferenceStore.isLoggedIn()) {
            mapCoverFragment.getActivity().startActivity(new Intent(mapCoverFragment.getActivity(), PersonalSpaceActivity.class));
        } else {
            ((BaseActivity) mapCoverFragment.getActivity()).checkLoginStatus();
        }
    }
}
