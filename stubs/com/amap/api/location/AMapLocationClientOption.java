// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK): the client's options; the code
// uses the defaults only.
package com.amap.api.location;

public class AMapLocationClientOption {
}
