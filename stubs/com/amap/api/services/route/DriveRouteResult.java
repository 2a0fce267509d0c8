// Stand-in for com.amap.api.services.route.DriveRouteResult (AMap search SDK): a driving route result; never
// produced here.
package com.amap.api.services.route;

public class DriveRouteResult {
}
