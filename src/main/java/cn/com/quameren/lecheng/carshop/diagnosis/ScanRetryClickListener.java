/*
 * On click, toggles the expansion of the fine list with the rescan button and no extra section.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;

class ScanRetryClickListener implements View.OnClickListener {
    final DiagnosisMainActivity activity;

    ScanRetryClickListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity. toggleListExpand(activity.fineListView, activity.rescanButton, null);
    }
}
