/*
 * Forwards the start screen's back button click to AcceTestStartActivity.onBackPressed, giving it
 * the same effect as the system Back key.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;

class StartBackListener implements View.OnClickListener {

    final AcceTestStartActivity activity;

    StartBackListener(AcceTestStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
