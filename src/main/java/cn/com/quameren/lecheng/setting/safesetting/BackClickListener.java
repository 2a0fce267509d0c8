/*
 * Forwards a click on the title bar's back button to the owning settings screen's back handling.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SafeSettingActivity activity;

    BackClickListener(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
