/*
 * Click handler that asks the main activity to show its start dialog, whatever view was clicked.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final DiagnosisMainActivity activity;

    MainClickListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showStartDialog();
    }
}
