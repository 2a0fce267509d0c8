package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

/**
 * Next button handler on the GPS screen; it calls the fragment's onSuccess to post the location
 * verification step.
 */
class LocateClickListener
  implements View.OnClickListener
{
  final GPSPositionCheckFragment fragment;

  LocateClickListener(GPSPositionCheckFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    this.fragment.onSuccess();
  }
}
