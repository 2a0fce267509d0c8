/*
 * On click, asks the activity to toggle the expansion of the risk list and passes the refresh
 * button and the fine section along.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;

class ScanAltClickListener implements View.OnClickListener {
    final DiagnosisMainActivity activity;

    ScanAltClickListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity. toggleListExpand( activity.riskListView, activity.refreshButton, activity.fineLayout);
    }
}
