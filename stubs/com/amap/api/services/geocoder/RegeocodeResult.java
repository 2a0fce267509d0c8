// Stand-in for com.amap.api.services.geocoder.RegeocodeResult (AMap search SDK): the answer to a reverse geocoding.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
