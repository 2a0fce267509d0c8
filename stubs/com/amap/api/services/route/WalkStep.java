// Stand-in for com.amap.api.services.route.WalkStep (AMap search SDK): one step of a walking path (read by map2d's
// WalkRouteOverlay).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {

    private final String action;
    private final String road;
    private final String instruction;
    private final List<LatLonPoint> polyline;

    WalkStep(String action, String road, String instruction, List<LatLonPoint> polyline) {
        this.action = action;
        this.road = road;
        this.instruction = instruction;
        this.polyline = polyline;
    }

    public String getAction() {
        return action;
    }

    public String getRoad() {
        return road;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
