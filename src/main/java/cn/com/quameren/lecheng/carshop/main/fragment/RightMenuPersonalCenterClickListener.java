/*
 * Opens the personal center from the right menu, with type 3, for a logged-in user. Otherwise it
 * runs the hosting activity's login check.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.base.BaseActivity;
import cn.com.quameren.lecheng.setting.PersonalCenterActivity;

class RightMenuPersonalCenterClickListener implements View.OnClickListener {


    RightMenuPersonalCenterClickListener(final RightMenuFragment rightMenuFragment) {
        this.rightMenuFragment = rightMenuFragment;
    }

    final RightMenuFragment rightMenuFragment;

    @Override public void onClick(View v) {
        // Login here is checked with the application context, unlike the isLoggedIn checks in the
        // other listeners. The fallback cast needs a BaseActivity host, and both branches need the
        // fragment attached.
        if (PreferenceStore.isLogin(MainApplication.appContext)) {
            Intent intent = new Intent(rightMenuFragment.getActivity(), PersonalCenterActivity.class);
            intent.putExtra("type", 3);
            rightMenuFragment.getActivity().startActivity(intent);
        } else {
            ((BaseActivity) rightMenuFragment.getActivity()).checkLoginStatus();
        }
    }
}
