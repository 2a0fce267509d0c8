/*
 * Map click listener that GPSPositionCheckFragment.initMap attaches; onMapClick receives the
 * tapped coordinate and performs no action.
 */
package cn.com.quameren.lecheng.carshop.login.bindguide;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

class MapClickListener
  implements AMap.OnMapClickListener
{
  final GPSPositionCheckFragment fragment;

  MapClickListener(GPSPositionCheckFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onMapClick(LatLng latLng)
  {
  }
}
