/*
 * Closes the PeccancyDetailActivity it was built with when the title bar's back button is clicked.
 */
package cn.com.quameren.lecheng.carshop.bossbox;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PeccancyDetailActivity activity;

    BackClickListener(PeccancyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.onBackPressed();
    }
}
