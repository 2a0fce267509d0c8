/*
 * Closes the message dialog, copies the manager's cached end results into the activity and then
 * calls showStoppedResult, which runs after the copy.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;

class ScanRestartClickListener implements View.OnClickListener {
    final DiagnosisMainActivity activity;

    ScanRestartClickListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageDialog.dismiss();

        activity.scanResult = activity.scanManager.getEndResults();
        activity.showStoppedResult();
    }
}
