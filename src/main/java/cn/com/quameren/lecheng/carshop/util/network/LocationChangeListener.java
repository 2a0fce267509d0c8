/*
 * Copies each AMap fix from the client started by DeviceInfo.startLocation into DeviceInfo's
 * static fields, which addCommonParams then sends as headers.
 */
package cn.com.quameren.lecheng.carshop.util.network;

import android.text.TextUtils;

import cn.com.quameren.util.LogUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class LocationChangeListener implements AMapLocationListener {

	/**
	 * Set from startLocation's argument; true means stop after the first usable fix.
	 */
	final boolean stopSelfAfterUpdate;

	LocationChangeListener(boolean stopsSelf) {
		stopSelfAfterUpdate = stopsSelf;
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		LogUtil.debugWithTag("BaseAtomInfo", "loacation changed" + location);
		// A null fix or one without a city is ignored and the previous or default values stay. A
		// one-shot listener keeps running until a fix with a city arrives.
		if (location != null && !TextUtils.isEmpty(location.getCity())) {
			DeviceInfo.location = location;
			DeviceInfo.longitude = String.valueOf(DeviceInfo.location.getLongitude());
			DeviceInfo.latitude = String.valueOf(DeviceInfo.location.getLatitude());
			DeviceInfo.altitude = String.valueOf(DeviceInfo.location.getAltitude());
			DeviceInfo.province = DeviceInfo.location.getProvince();
			DeviceInfo.city = DeviceInfo.location.getCity();
			LogUtil.debugWithTag("BaseAtomInfo", "lng:" + DeviceInfo.longitude + "  lat:" + DeviceInfo.latitude);
			LogUtil.debugWithTag("BaseAtomInfo", "province:" + DeviceInfo.province + "  city:" + DeviceInfo.city);
			if (stopSelfAfterUpdate) {
				DeviceInfo.stopUpdateLocation();
			}
		}
	}
}
