/*
 * Handles the finish panel's close button by showing the start panel again. The panel animates in
 * when it is hidden, as it is after the finish sequence, and appears without animation otherwise.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.view.View;

class PanelToggleListener implements View.OnClickListener {
    final AcceTestingActivity activity;

    PanelToggleListener(AcceTestingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.startView.getVisibility() != View.VISIBLE) {
            activity.showStartView(true);
        } else {
            activity.showStartView(false);
        }
    }
}
