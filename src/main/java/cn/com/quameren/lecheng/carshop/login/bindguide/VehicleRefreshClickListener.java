/*
 * Refresh button handler: reloads the GPS position for the vehicle id currently in the stored
 * login status, showing loading until the callback returns.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

class VehicleRefreshClickListener
  implements View.OnClickListener
{
  final GPSPositionCheckFragment fragment;

  VehicleRefreshClickListener(GPSPositionCheckFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View v)
  {
    this.fragment.requestPosition(PreferenceStore.getLoginStatus().getVehicleId());
  }
}
