/*
 * Runs the testing screen's two timers on its handler. Message -1 is the six-minute timeout: it
 * shows the time-out dialog and drops any queued poll. Message 1 sends the next run request with
 * the screen's result callback, whose response may queue another.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.os.Handler;
import android.os.Message;

import cn.com.quameren.lecheng.carshop.R;

class TestHandler extends Handler {

    final AcceTestingActivity activity;

    TestHandler(AcceTestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                activity.showErrorDialog(activity.getResources().getString(R.string.acce_testing_time_out_text));
                activity.handler.removeMessages(1);
                break;
            case 1:
                activity.runRequest.startRequest(activity.resultCallback);
                break;
        }
    }

}
