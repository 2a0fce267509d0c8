/*
 * Sends the back button click on the history screen to AcceTestHistoryActivity.onBackPressed, so
 * it acts like the system Back key.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;

class HistoryBackListener implements View.OnClickListener {

    final AcceTestHistoryActivity activity;

    HistoryBackListener(AcceTestHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.onBackPressed();
    }

}
