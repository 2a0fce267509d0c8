/*
 * Click handler that makes the no-disturb screen's back button act like the system back key.
 */
package cn.com.quameren.lecheng.setting.nodisturb;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final NoDisturbActivity activity;

    BackButtonListener(NoDisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
