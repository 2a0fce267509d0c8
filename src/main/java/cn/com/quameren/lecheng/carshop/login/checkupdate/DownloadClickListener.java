/*
 * Handles the update-now button: marks the activity as clicked, restarts the download service with
 * START_DOWNLOAD set, then closes the activity.
 */
package cn.com.quameren.lecheng.carshop.login.checkupdate;

import android.view.View;

class DownloadClickListener
  implements View.OnClickListener
{
  final ShowUpdateActivity activity;

  DownloadClickListener(ShowUpdateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.clicked = true;
    this.activity.serviceIntent.putExtra("START_DOWNLOAD", true);
    this.activity.startService(this.activity.serviceIntent);
    this.activity.finish();
  }
}
