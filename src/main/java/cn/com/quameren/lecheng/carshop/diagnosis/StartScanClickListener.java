/*
 * Click handler that toggles the risk list's expanded state in the main activity, passing the
 * refresh button and fine layout along; the clicked view is ignored.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;

class StartScanClickListener implements View.OnClickListener {
    final DiagnosisMainActivity activity;

    StartScanClickListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleListExpand(activity.riskListView, activity.refreshButton, activity.fineLayout);
    }
}
