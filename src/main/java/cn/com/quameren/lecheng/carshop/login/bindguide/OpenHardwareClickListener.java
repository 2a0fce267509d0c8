/*
 * Install button handler: creates a new HardwareConnectFragment and asks the host to show it,
 * passing true for both flags.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

class OpenHardwareClickListener
  implements View.OnClickListener
{
  final ManualGuideFragment fragment;

  OpenHardwareClickListener(ManualGuideFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    HardwareConnectFragment bindfragment = new HardwareConnectFragment();
    this.fragment.host.showFragment(bindfragment, true, true);
  }
}
