/*
 * Gathers application, device, network and location details at startup and attaches them as
 * headers to every outgoing OkHttp request. init must run first: it sets the static Context and
 * PackageInfo that the getters, updateLocation and addAtomInfo all rely on. It then starts an AMap
 * location request whose listener overwrites the public location fields. addAtomInfo later copies
 * the stored values into a Request.Builder, re-reading only userId from preferences on each call.
 * The state is all static, so there is one shared snapshot per process.
 */
package cn.com.quameren.lecheng.carshop.util.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.NetAndGPSManager;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.squareup.okhttp.Request;

public class BaseAtomInfo {
    private static final String TAG = "BaseAtomInfo";
    /**
     * Set by init; updateLocation and getAppName dereference it, so calling them before init
     * fails.
     */
    private static Context mContext;
    private static PackageManager manager;
    /**
     * Stays null if the package lookup in init throws, and the version and app getters then fail
     * with a NullPointerException.
     */
    private static PackageInfo info;

    private static String userId;
    private static String dealerId;
    private static String channelId;
    private static String osInfo = "3";
    private static String networkEnv;
    private static String appName;
    private static String version;
    private static String imei;
    private static String imsi;
    private static String uaInfo;
    /**
     * Default coordinates and city are sent in headers until the location listener accepts its
     * first fix.
     */
    public static String lng = "116.403959";
    public static String lat = "39.914091";
    public static String height;
    public static String mnc;
    public static String lac;
    public static String cellid;
    public static String province;
    public static String city = "北京市";
    public static AMapLocation mAMapLocation;
    static LocationManagerProxy mAMapLocationManager;

    /**
     * Values such as networkEnv, imei and cellid are captured once here and are not refreshed
     * later, so addAtomInfo sends whatever they were at startup.
     */
    public static void init(Context context){
        Logger.v(TAG, "init");
        mContext = context;
        manager = context.getPackageManager();
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        channelId = getChannelId(context);
        networkEnv = String.valueOf(NetAndGPSManager.getNetWorkType(context));
        // Prefixes the package versionName, so versionName "2.1" is sent as "V2.1".
        version = "V" + getAppVersionName();

        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        imei = SpManager.getDeviceID(mContext);
        imsi = tm.getSubscriberId();
        // Takes characters 3 and 4 of the IMSI as mnc, so an IMSI beginning "12345" gives "45". It
        // is skipped when the subscriber id is null or empty.
        if(!TextUtils.isEmpty(imsi)){
        	mnc = imsi.substring(3, 5);
        }
        // Joins brand, display, model and release with commas into one user-agent style string.
        uaInfo = Build.BRAND + "," + Build.DISPLAY + "," + Build.MODEL + "," + Build.VERSION.RELEASE;

        //启动定位服务
        updateLocation(true);
        
        //区分不同的APP
        if ("LC".equals("LC")) {
			// Each comparison uses the literal "LC" on both sides, so only this first branch is
			// taken and appName is always "lecheng".
			appName = "lecheng";
		}else if ("LC".equals("JG")) {
			appName = "jianguo";
		}else if ("LC".equals("RY")) {
			appName = "rongyue";
		}else if ("LC".equals("WSX")) {
			appName = "weisixing";
		}else if ("LC".equals("LT")) {
			appName = "liantong";
		}
        
        cellid = String.valueOf(NetAndGPSManager.getCellId(mContext));
        lac = String.valueOf(NetAndGPSManager.getLac(mContext));
        
        // Reads the dealer id from preferences only when it is still unset, so an earlier value
        // survives repeated init calls.
        if(dealerId==null){
        	dealerId = SpManager.getInstance().getDealerId();
        }
    }

    /**
     * Returns "0" only when the package lookup throws. When the metadata lacks the "CHAHNNEL_ID"
     * key, getString yields null, and addAtomInfo later sends that as an empty header.
     */
    private static String getChannelId(Context context){
        String channelId = "0";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channelId = appInfo.metaData.getString("CHAHNNEL_ID");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channelId;
    }

    /**
     * Replaces mAMapLocationManager with the current instance. When shouldStopSelf is true,
     * updates end after the first accepted fix; otherwise they continue until stopUpdateLocation
     * is called.
     */
    public static void updateLocation(final boolean shouldStopSelf) {
        Logger.d(TAG, "update location, stopself?"+shouldStopSelf);
        mAMapLocationManager = LocationManagerProxy.getInstance(mContext);
        // Requests "lbs" fixes with a 5000 ms interval and a distance argument of 100.
        mAMapLocationManager.requestLocationData("lbs", 5*1000, 100, new AMapLocationListener() {
            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }

            @Override
            public void onLocationChanged(Location location) {
            }

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Logger.d(TAG, "loacation changed"+aMapLocation);
                // Fixes that lack a city name are ignored entirely, so the previous or default
                // coordinates and city stay in place.
                if (aMapLocation != null &&
                        !TextUtils.isEmpty(aMapLocation.getCity())) {
                    mAMapLocation = aMapLocation;
                    lng = String.valueOf(mAMapLocation.getLongitude());
                    lat = String.valueOf(mAMapLocation.getLatitude());
                    height=String.valueOf(mAMapLocation.getAltitude());
                    province = mAMapLocation.getProvince();
                    city = mAMapLocation.getCity();
                    Logger.d(TAG, "lng:" + lng + "  lat:" + lat);
                    Logger.d(TAG, "province:" + province + "  city:" + city);
                    //定位成功后按需停止定位服务
                    if(shouldStopSelf){
                        // Stopping happens only after a fix with a non-empty city has been stored.
                        stopUpdateLocation();
                    }
                }
            }
        });
    }

    /**
     * Relies on updateLocation having set mAMapLocationManager before this is called.
     */
    public static void stopUpdateLocation() {
        Logger.d(TAG, "stopUpdateLocation");
        mAMapLocationManager.destroy();
    }

    /**
     * Reads the label from the PackageInfo cached by init rather than looking it up again.
     */
    public static String getAppName() {
        String app_name = info.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
        return app_name;
    }

    public static String getAppPackageName() {
        return info.packageName;
    }

    public static String getAppVersionName() {
        return info.versionName;
    }

    public static int getAppVersionCode() {
        return info.versionCode;
    }

    public static Drawable getAppIcon() {
        return info.applicationInfo.loadIcon(mContext.getPackageManager());
    }

    /**
     * Each header value that is null is replaced by "", so every header name is still added.
     */
    public static void addAtomInfo(Request.Builder builder) {
        // Only userId is re-read per request, which lets login changes reach the headers without
        // calling init again.
        userId = SpManager.getInstance().getUserId();
        try {
            // One try block wraps all the header calls. If any call throws, the remaining headers,
            // including appId and charset, are skipped for this request.
            DeviceInfo.addHeaderSafely(builder, "userId", (userId==null)?"":userId);
            DeviceInfo.addHeaderSafely(builder, "dealerId", (dealerId==null)?"":dealerId);
            DeviceInfo.addHeaderSafely(builder, "channelId", (channelId==null)?"":channelId);
            DeviceInfo.addHeaderSafely(builder, "osInfo", (osInfo==null)?"":osInfo);
            DeviceInfo.addHeaderSafely(builder, "networkEnv", (networkEnv==null)?"":networkEnv);
            DeviceInfo.addHeaderSafely(builder, "appName", (appName==null)?"":appName);
            DeviceInfo.addHeaderSafely(builder, "version", (version==null)?"":version);
            DeviceInfo.addHeaderSafely(builder, "imei", (imei==null)?"":imei);
            DeviceInfo.addHeaderSafely(builder, "imsi", (imsi==null)?"":imsi);
            DeviceInfo.addHeaderSafely(builder, "uaInfo", (uaInfo==null)?"":uaInfo);
            DeviceInfo.addHeaderSafely(builder, "lon", (lng==null)?"":lng);
            DeviceInfo.addHeaderSafely(builder, "lat", (lat==null)?"":lat);
            DeviceInfo.addHeaderSafely(builder, "height", (height==null)?"":height);
            DeviceInfo.addHeaderSafely(builder, "mnc", (mnc==null)?"":mnc);
            DeviceInfo.addHeaderSafely(builder, "lac", (lac==null)?"":lac);
            DeviceInfo.addHeaderSafely(builder, "cellid", (cellid==null)?"":cellid);
            builder.addHeader("appId", "5");
            builder.addHeader("charset", "ISO-8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
