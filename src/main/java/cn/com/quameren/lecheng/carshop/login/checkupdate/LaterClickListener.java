/*
 * Handles the later button: marks the activity as clicked, restarts the download service with
 * LATER set so it stops, then closes the activity.
 */
package cn.com.quameren.lecheng.carshop.login.checkupdate;

import android.view.View;

class LaterClickListener
  implements View.OnClickListener
{
  final ShowUpdateActivity activity;

  LaterClickListener(ShowUpdateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.clicked = true;
    this.activity.serviceIntent.putExtra("LATER", true);
    this.activity.startService(this.activity.serviceIntent);
    this.activity.finish();
  }
}
