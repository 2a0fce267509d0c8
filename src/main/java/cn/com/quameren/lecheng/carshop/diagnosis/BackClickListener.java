/*
 * Makes a tap on its view act like the system back key by calling the activity's onBackPressed.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DiagnosisMainActivity activity;

    BackClickListener(DiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
