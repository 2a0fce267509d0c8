/*
 * When clicked, asks the activity to toggle the fine list's expansion and passes the rescan button
 * and null for the section argument.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;

class ScanStartClickListener implements View.OnClickListener {
    final DiagnosisMainActivity activity;

    ScanStartClickListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleListExpand(activity.fineListView, activity.rescanButton, null);
    }
}
