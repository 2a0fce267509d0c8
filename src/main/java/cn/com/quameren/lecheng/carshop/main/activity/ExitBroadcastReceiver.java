/*
 * Broadcast receiver that finishes MainActivity when an intent with the action string "exit"
 * arrives; intents with any other action leave it running.
 */
package cn.com.quameren.lecheng.carshop.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ExitBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ExitBroadcastReceiver(MainActivity paramMainActivity) {
        activity = paramMainActivity;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("exit")) {
            activity.finish();
        }

    }
}
