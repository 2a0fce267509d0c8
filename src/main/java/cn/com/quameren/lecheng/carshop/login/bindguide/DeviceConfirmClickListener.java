/*
 * Back button handler for the hardware connect screen: hides the soft keyboard, then clears the
 * fragments held by the main activity.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

class DeviceConfirmClickListener
  implements View.OnClickListener
{
  final HardwareConnectFragment fragment;

  DeviceConfirmClickListener(HardwareConnectFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    this.fragment.hideKeyboard(this.fragment.context);
    this.fragment.mainActivity.clearFragments();
  }
}
