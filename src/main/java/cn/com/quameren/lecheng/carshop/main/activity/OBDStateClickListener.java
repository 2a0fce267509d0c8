/*
 * Click handler that opens OBDstateExceptionActivity, with MainActivity itself as the intent's
 * context.
 */
package cn.com.quameren.lecheng.carshop.main.activity;

import android.content.Intent;
import android.view.View;

class OBDStateClickListener implements View.OnClickListener {
    final MainActivity activity;

    OBDStateClickListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(activity, OBDstateExceptionActivity.class));
    }
}
