/*
 * Skip button handler: removes the pending message 1 so the timer can't finish the activity again,
 * then leaves the splash through AdvertiseActivity.finish().
 */
package cn.com.quameren.lecheng.carshop.login;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final AdvertiseActivity activity;

    SkipClickListener(AdvertiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.removeMessages(1);
        activity.finish();
    }
}
