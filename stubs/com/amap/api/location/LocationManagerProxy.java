// Stand-in for com.amap.api.location.LocationManagerProxy (AMap location SDK, V1 API): requestLocationData delivers
// the set position (see AMapLocation) once to the listener on the main thread, unless destroyed before.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {

    private static LocationManagerProxy instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocationManagerProxy() {
    }

    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManagerProxy();
        }
        return instance;
    }

    /**
     * Provider, minTime and minDistance are ignored, giving one fix, whereas the SDK repeats fixes
     * every minTime.
     */
    public void requestLocationData(String provider, long minTime, float minDistance,
            final AMapLocationListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(AMapLocation.fromSettings());
            }
        });
    }

    /** Drops pending fixes and the instance. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        synchronized (LocationManagerProxy.class) {
            instance = null;
        }
    }
}
