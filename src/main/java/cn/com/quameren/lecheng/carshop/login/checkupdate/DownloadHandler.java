package cn.com.quameren.lecheng.carshop.login.checkupdate;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.widget.RemoteViews;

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
      contentView.setTextViewText(2131493286, 100L * this.service.downloadedSize / this.service.appSize + "%");
      contentView.setProgressBar(2131493287, this.service.appSize, this.service.downloadedSize, false);
      contentView.setTextViewText(2131493288, Formatter.formatFileSize(this.service.context, this.service.downloadedSize) + "/" + Formatter.formatFileSize(this.service.context, this.service.appSize));
      if (this.service.downloadedSize == this.service.appSize)
      {
        this.service.notification.flags = 16;
        this.service.notification.contentView = null;
        this.service.notification.tickerText = this.service.context.getString(2131624169);
        this.service.notification.icon = 2130837956;
        this.service.notification.defaults = (1 | this.service.notification.defaults);
        Intent intent = this.service.getInstallIntent(this.service.apkFile);
        this.service.notification.setLatestEventInfo(this.service.context, this.service.context.getString(2131623965), this.service.context.getString(2131624168), PendingIntent.getActivity(this.service.context, 0, intent, 134217728));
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
