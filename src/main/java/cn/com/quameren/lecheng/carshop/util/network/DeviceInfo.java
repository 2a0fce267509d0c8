/*
 * Static store of device, app and location data that addCommonParams attaches as headers to each
 * request. init reads package, channel, network, telephony and build details once and starts a
 * one-shot location lookup. LocationChangeListener later replaces the default location fields.
 * Values that init has not set go out as empty headers, and the package getters read packageInfo,
 * so init must run first.
 */
package cn.com.quameren.lecheng.carshop.util.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NetworkUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.squareup.okhttp.Request;

public class DeviceInfo {

	private static Context context;
	private static PackageManager packageManager;
	private static PackageInfo packageInfo = null;

	/**
	 * Default coordinates, sent as lon and lat until a fix with a non-empty city arrives.
	 */
	public static String longitude = "116.403959";
	public static String latitude = "39.914091";
	/**
	 * Stays null, and so goes out as an empty height header, until the first usable fix.
	 */
	public static String altitude;
	public static String mnc;
	public static String lac;
	public static String cellId;
	public static String province;
	public static String city = "北京市";
	public static AMapLocation location;
	static AMapLocationClient locationClient;
	private static String appName;
	private static String userId;
	private static String channelId;
	private static String osInfo = "3";
	private static String networkEnv;
	private static String version;
	private static String imei;
	private static String imsi;

	private static String uaInfo;

	/**
	 * Stops and releases the current client; the one-shot listener calls this after its first
	 * usable fix.
	 */
	public static void stopUpdateLocation() {
		LogUtil.debugWithTag("BaseAtomInfo", "stopUpdateLocation");
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
	}

	public static void init(Context context) {
		LogUtil.infoWithTag("BaseAtomInfo", "init");
		DeviceInfo.context = context;
		packageManager = context.getPackageManager();
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		channelId = getChannelId(context);
		networkEnv = String.valueOf(NetworkUtil.getNetworkType(context));
		// For example, versionName "1.2.0" becomes "V1.2.0".
		version = "V" + getVersionName();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The imei comes from preferences; tm is used only for the subscriber id.
		imei = PreferenceStore.getImei2(DeviceInfo.context);

		imsi = tm.getSubscriberId();
		if (!TextUtils.isEmpty(imsi)) {
			// Characters 3 and 4 follow the three-digit country code, so "123456789012345" gives
			// "45". This step is skipped when there is no subscriber id.
			mnc = imsi.substring(3, 5);
		}
		uaInfo = Build.BRAND + "," + Build.DISPLAY + "," + Build.MODEL + ","
				+ Build.VERSION.RELEASE;

		// true makes the listener stop the client after the first fix that has a city.
		startLocation(true);
		// the client id is fixed to "LC" in this build
		if ("LC".equals("LC")) {
			appName = "brandone";
		} else if ("LC".equals("JG")) {
			appName = "brandtwo";
		} else if ("LC".equals("RY")) {
			appName = "brandthree";
		} else if ("LC".equals("WSX")) {
			appName = "brandfour";
		} else if ("LC".equals("LT")) {
			appName = "brandfive";
		}

		cellId = String.valueOf(NetworkUtil.getCellId(DeviceInfo.context));
		lac = String.valueOf(NetworkUtil.getLac(DeviceInfo.context));


	}

	public static void addCommonParams(Request.Builder builder) {
		// Read on every call, so a login change shows up in the next request's headers.
		userId = PreferenceStore.getLoginStatus().getUserId();
		try {
			// Nulls become "" so no header gets a null value. Each header goes through
			// addHeaderSafely, so one rejected value does not drop the ones after it.
			addHeaderSafely(builder, "userId", userId == null ? "" : userId);
			addHeaderSafely(builder, "channelId", channelId == null ? "" : channelId);
			addHeaderSafely(builder, "osInfo", osInfo == null ? "" : osInfo);
			addHeaderSafely(builder, "networkEnv", networkEnv == null ? "" : networkEnv);

			addHeaderSafely(builder, "appName", appName == null ? "" : appName);
			addHeaderSafely(builder, "version", version == null ? "" : version);

			addHeaderSafely(builder, "imei", imei == null ? "" : imei);
			addHeaderSafely(builder, "imsi", imsi == null ? "" : imsi);
			addHeaderSafely(builder, "uaInfo", uaInfo == null ? "" : uaInfo);
			addHeaderSafely(builder, "lon", longitude == null ? "" : longitude);
			addHeaderSafely(builder, "lat", latitude == null ? "" : latitude);

			addHeaderSafely(builder, "height", altitude == null ? "" : altitude);
			addHeaderSafely(builder, "mnc", mnc == null ? "" : mnc);
			addHeaderSafely(builder, "lac", lac == null ? "" : lac);
			addHeaderSafely(builder, "cellid", cellId == null ? "" : cellId);
			// These two are fixed values and are added without the per-header guard, inside the
			// outer try.
			builder.addHeader("appId", "5");
			builder.addHeader("charset", "ISO-8859-1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Adds the header, or only logs when OkHttp refuses the value, so later headers still go. */
	public static void addHeaderSafely(Request.Builder builder, String name, String value) {
		try {
			builder.addHeader(name, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startLocation(boolean stopSelfAfterUpdate) {

		LogUtil.debugWithTag("BaseAtomInfo", "update location, stopself?" + stopSelfAfterUpdate);
		// Each call makes a new client and replaces locationClient, so stopUpdateLocation only
		// reaches the latest one.
		locationClient = new AMapLocationClient(MainApplication.appContext);
		AMapLocationClientOption option = new AMapLocationClientOption();
		locationClient.setLocationOption(option);

		locationClient.setLocationListener(new LocationChangeListener(stopSelfAfterUpdate));
		locationClient.startLocation();
	}

	public static String getAppName() {
		return packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
	}

	private static String getChannelId(Context context) {
		String channelId = "0";
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			// getString yields null when the key is absent; "0" remains only when the package
			// lookup throws.
			channelId = bundle.getString("CHAHNNEL_ID");
		} catch (NameNotFoundException e) {
		}
		return channelId;
	}

	public static String getPackageName() {
		return packageInfo.packageName;
	}

	public static String getVersionName() {
		return packageInfo.versionName;
	}

}
