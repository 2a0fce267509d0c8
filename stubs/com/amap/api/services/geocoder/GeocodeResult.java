// Stand-in for com.amap.api.services.geocoder.GeocodeResult (AMap search SDK): a forward geocoding result; never
// produced here.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
