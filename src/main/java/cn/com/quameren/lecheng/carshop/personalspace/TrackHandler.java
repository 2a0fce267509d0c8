/*
 * Runs track playback display work on the activity's behalf: message 0 redraws the current point
 * and message 1 resets playback.
 */
package cn.com.quameren.lecheng.carshop.personalspace;

import android.os.Handler;
import android.os.Message;

/**
 * @ProjectName:CarShop
 * @PackageName:cn.com.quameren.lecheng.carshop.personalspace
 * @ClassName: TrackHandler
 */

class TrackHandler extends Handler {

    final TrackActivity activity;

    TrackHandler(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The Handler constructor with no arguments binds to the Looper of the thread that created
        // it, so these cases run on that thread.
        switch (msg.what) {
            case 0:
                synchronized (activity) {
                    activity.showCurrentPoint();
                }
                break;

            // Unlike case 0, this case takes no lock on the activity.
            case 1:
                activity.resetPlayback();
                break;
        }
    }
}
