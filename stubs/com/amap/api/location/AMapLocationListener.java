// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK): receives fixes. It extends
// android.location.LocationListener as the V1 API did; the plain onLocationChanged(Location) defaults to nothing,
// so V2-style listeners implement only onLocationChanged(AMapLocation).
package com.amap.api.location;

import android.location.Location;
import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);

    @Override
    default void onLocationChanged(Location location) {
    }
}
