/*
 * Shows an auto-cancelling notification with the push message count carried by a broadcast.
 * onReceive reads the count and calls showNotification only when it is zero or more. Every
 * notification is posted under the same id, so a newer one replaces the older one.
 */
package cn.com.quameren.lecheng.carshop.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.LogUtil;

public class NotifyReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;

    /**
     * Fixed id shared by all instances, so only one such notification is visible at a time.
     */
    private static int notifyId = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.debug("NotifyReceiver", "onreceive message");
        // -1 marks a missing extra, and such broadcasts are ignored.
        int messageCount = intent.getIntExtra("notify_push_message_count_key", -1);
        if (messageCount >= 0) {
            showNotification(context, messageCount);
        }
    }

    private void showNotification(Context context, int messageCount) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        String tickerText = "Notification";
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = tickerText;
        notification.when = System.currentTimeMillis();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;
        Intent intent = new Intent();
        intent.setClassName("cn.com.quameren", "cn.com.quameren.LoginActivity");
        // Tapping opens the named login activity in the given package; the request code and flags
        // are both 0.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        notification.setLatestEventInfo(context, "Sampleapp消息", "Sampleapp总共" + messageCount + "消息", contentIntent);
        notificationManager.notify(notifyId, notification);
    }
}
