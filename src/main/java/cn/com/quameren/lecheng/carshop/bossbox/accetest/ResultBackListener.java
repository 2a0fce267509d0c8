/*
 * Forwards the result screen's back button click to AcceTestResultActivity.onBackPressed, giving
 * it the same effect as the system Back key.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;

class ResultBackListener implements View.OnClickListener {

    final AcceTestResultActivity activity;

    ResultBackListener(AcceTestResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
