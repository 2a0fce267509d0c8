package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

/**
 * Handler for the hardware screen's jump label; it skips the step by calling the host's onSuccess.
 */
class HelpClickListener
  implements View.OnClickListener
{
  final HardwareConnectFragment fragment;

  HelpClickListener(HardwareConnectFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    this.fragment.host.onSuccess();
  }
}
