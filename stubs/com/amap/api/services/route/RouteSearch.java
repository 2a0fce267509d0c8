// Stand-in for com.amap.api.services.route.RouteSearch (AMap search SDK): route planning, computed here from the
// query alone (no server): a walking route is one path of one straight step from start to target, delivered on
// the main thread with result code 0 (success).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The query's walk mode is never read, whereas the real SDK sends it with the route request
     * and returns the route its service plans.
     */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final LatLonPoint from = query.fromAndTo.from;
        final LatLonPoint to = query.fromAndTo.to;
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<LatLonPoint> polyline = new ArrayList<LatLonPoint>();
                polyline.add(from);
                polyline.add(to);
                List<WalkStep> steps = new ArrayList<WalkStep>();
                // The single step's instruction holds only the straight-line distance rounded to
                // metres, not street directions from the route service.
                steps.add(new WalkStep("直行", "", "步行" + Math.round(distance(from, to)) + "米", polyline));
                List<WalkPath> paths = new ArrayList<WalkPath>();
                paths.add(new WalkPath(steps));
                if (listener != null) {
                    listener.onWalkRouteSearched(new WalkRouteResult(paths, from, to), 0);
                }
            }
        });
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static class FromAndTo {

        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {

        final FromAndTo fromAndTo;
        final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }

    public interface OnRouteSearchListener {

        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }
}
