/*
 * Turns message 1, which AdvertiseActivity.showAdvertise posts with a delay, into a call to the
 * activity's finish(). Other message codes are ignored.
 */
package cn.com.quameren.lecheng.carshop.login;

import android.os.Handler;
import android.os.Message;

class AdvertiseHandler extends Handler {
    final AdvertiseActivity activity;

    AdvertiseHandler(AdvertiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
