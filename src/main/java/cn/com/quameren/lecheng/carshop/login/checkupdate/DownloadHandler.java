/*
 * Turns messages from the download service into notification changes on the handler's thread,
 * reading the service's shared size counters and notification object. Message 0 removes the
 * download notification. Message 1 refreshes the progress view, or, once the whole file has
 * arrived, rebuilds the notification for install and cancels it.
 */
package cn.com.quameren.lecheng.carshop.login.checkupdate;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.widget.RemoteViews;
import cn.com.quameren.lecheng.R;

class DownloadHandler extends Handler
{
  final DownloadService service;

  DownloadHandler(DownloadService service)
  {
    this.service = service;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
      this.service.notificationManager.cancel(500);
      return;
    case 1:
      RemoteViews contentView = this.service.notification.contentView;
      // The percentage is computed in long arithmetic so the multiply cannot overflow int, e.g.
      // 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25%.
      contentView.setTextViewText(R.id.rate, 100L * this.service.downloadedSize / this.service.appSize + "%");
      contentView.setProgressBar(R.id.progress, this.service.appSize, this.service.downloadedSize, false);
      contentView.setTextViewText(R.id.appsize, Formatter.formatFileSize(this.service.context, this.service.downloadedSize) + "/" + Formatter.formatFileSize(this.service.context, this.service.appSize));
      // On completion the custom view is dropped and the plain notification is filled with an
      // install intent, but id 500 is then cancelled instead of re-posted.
      if (this.service.downloadedSize == this.service.appSize)
      {
        // 16 is Notification.FLAG_AUTO_CANCEL, replacing the ongoing flag set when the
        // notification was first shown.
        this.service.notification.flags = 16;
        this.service.notification.contentView = null;
        this.service.notification.tickerText = this.service.context.getString(R.string.dyt_down_done);
        this.service.notification.icon = R.drawable.icon;
        // Bit 1 is Notification.DEFAULT_SOUND, added to whatever defaults are already set.
        this.service.notification.defaults = (1 | this.service.notification.defaults);
        Intent intent = this.service.getInstallIntent(this.service.apkFile);
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so an existing pending intent keeps its
        // identity but gets this install intent's extras.
        this.service.notification.setLatestEventInfo(this.service.context, this.service.context.getString(R.string.app_name), this.service.context.getString(R.string.dyt_done_install), PendingIntent.getActivity(this.service.context, 0, intent, 134217728));
        this.service.notificationManager.cancel(500);
        return;
      }
      this.service.notificationManager.notify(500, this.service.notification);
      return;
    default:
      return;
    }
  }
}
