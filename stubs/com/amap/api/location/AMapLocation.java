// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK): a position fix with its province, city and address.
// Here the fix is the device position a setting gives: the Java system properties amap.location.lat,
// amap.location.lng, amap.location.province, amap.location.city and amap.location.address (default: Beijing;
// the address defaults to the city).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String province;
    private String city;
    private String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    /** The current fix, read from the settings. */
    static AMapLocation fromSettings() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.location.lat", "39.914091")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.location.lng", "116.403959")));
        location.province = System.getProperty("amap.location.province", "北京市");
        location.city = System.getProperty("amap.location.city", "北京市");
        location.address = System.getProperty("amap.location.address", location.city);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
