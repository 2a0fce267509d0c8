/*
 * Forwards the selection screen's back button click to AcceTestSelectActivity.onBackPressed,
 * giving it the same effect as the system Back key.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;

class SelectBackListener implements View.OnClickListener {

    final AcceTestSelectActivity activity;

    SelectBackListener(AcceTestSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
