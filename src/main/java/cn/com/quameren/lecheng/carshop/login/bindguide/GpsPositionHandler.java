/*
 * Runs MapView lifecycle calls for GPSPositionCheckFragment on the handler's thread, choosing the
 * call by message code 0 to 4. Messages that arrive while the fragment's mapView is null are
 * dropped.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class GpsPositionHandler extends Handler
{
  GpsPositionHandler(GPSPositionCheckFragment fragment)
  {
    this.fragment = fragment;
  }
  final GPSPositionCheckFragment fragment;

  public void handleMessage(Message msg)
  {
    if (this.fragment.mapView == null) {
      return;
    }
    // The fragment shown posts only codes 2 and 4; unmatched codes do nothing.
    switch (msg.what) {
    case 0:
      this.fragment.mapView.onCreate((Bundle)msg.obj);
      break;
    case 1:
      this.fragment.mapView.onResume();
      break;
    case 2:
      this.fragment.mapView.onDestroy();
      break;
    case 3:
      this.fragment.mapView.onPause();
      break;
    case 4:
      this.fragment.mapView.onSaveInstanceState((Bundle)msg.obj);
    }
  }
}
