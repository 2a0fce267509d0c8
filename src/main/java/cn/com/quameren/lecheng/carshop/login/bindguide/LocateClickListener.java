package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

/**
 * Confirm button: triggers the location verification step.
 */
class LocateClickListener
  implements View.OnClickListener
{
  final GpsPositionCheckFragment fragment;

  LocateClickListener(GpsPositionCheckFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    this.fragment.onSuccess();
  }
}
