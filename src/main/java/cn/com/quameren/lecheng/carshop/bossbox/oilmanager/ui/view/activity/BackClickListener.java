/*
 * Click listener that sends a tap on the back view to the owning activity's normal back handling.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    BackClickListener(OilManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

    final OilManagerActivity activity;
}
