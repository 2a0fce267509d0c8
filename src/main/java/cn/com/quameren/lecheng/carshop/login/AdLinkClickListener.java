/*
 * Opens the advertise's link in NormalWebActivity when the advertise area is tapped, and leaves
 * the splash screen.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.carshop.message.center.NormalWebActivity;

class AdLinkClickListener implements View.OnClickListener {
    final AdvertiseActivity activity;

    AdLinkClickListener(AdvertiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing when the advertise has no link, so the timer still ends the splash.
        if (!TextUtils.isEmpty(activity.adBean.link)) {
            // Removing pending message 1 stops AdvertiseHandler's timer from calling finish()
            // again. finish() starts the next screen itself, and the web page is started after it.
            activity.handler.removeMessages(1);
            activity.finish();
            Intent intentGift = new Intent(activity, NormalWebActivity.class);
            intentGift.putExtra("EXTRA_URL", activity.adBean.link);
            activity.startActivity(intentGift);
        }
    }
}
