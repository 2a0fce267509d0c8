// Stand-in for com.amap.api.services.route.BusRouteResult (AMap search SDK): a bus route result; never produced here.
package com.amap.api.services.route;

public class BusRouteResult {
}
