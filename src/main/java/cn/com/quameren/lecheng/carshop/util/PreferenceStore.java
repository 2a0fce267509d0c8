/*
 * Static store for app settings, spread over four SharedPreferences files opened from the
 * application context when the class loads: a main store plus separate username, password and
 * version-name stores. The login status is held only in memory and built lazily. Most methods read
 * or write one key. Lists are saved either as a size key plus numbered keys, or in
 * ArrayList.toString form. Beans go through Gson as JSON. Some writes also call the registered
 * OnSharedPreferenceChangeListener objects directly, passing a logical name that may differ from
 * the stored key.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.login.requests.GetAdvertiseRequest.AdvertiseBean;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.main.mileage.GetConditionRequest.ConditionBean;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetLastTripRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetSafeInfoRequest.SafeBean;
import cn.com.quameren.pushserver.util.CryptUtil;
import cn.com.quameren.util.LogUtil;

import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PreferenceStore {
	/**
	 * Nothing here persists this bean. clearAll sets it to null, so the next getLoginStatus
	 * creates a new empty one.
	 */
	private static LoginStatusBean loginStatus;

	/**
	 * Opened in static initializers, so MainApplication.appContext must already be set when this
	 * class is first used.
	 */
	private static SharedPreferences prefs = MainApplication.appContext
			.getSharedPreferences("SpManager", Context.MODE_PRIVATE);

	private static SharedPreferences usernamePrefs = MainApplication.appContext
			.getSharedPreferences("username", Context.MODE_PRIVATE);

	private static SharedPreferences passwordPrefs = MainApplication.appContext
			.getSharedPreferences("password", Context.MODE_PRIVATE);

	private static SharedPreferences versionPrefs = MainApplication.appContext
			.getSharedPreferences("versionname", Context.MODE_PRIVATE);

	/**
	 * Listeners are called only by notifyPreferenceListeners, never by SharedPreferences itself,
	 * so only the writes below that notify reach them.
	 */
	private static ArrayList<OnSharedPreferenceChangeListener> listeners = new ArrayList<OnSharedPreferenceChangeListener>();

	public static ArrayList<Integer> telephoneIndexes = null;
	/**
	 * Shared by saveAdvertiseIfChanged and getSavedAdvertise; the other JSON methods create their
	 * own Gson.
	 */
	static Gson gson = new Gson();

	/**
	 * Synchronized so concurrent first calls cannot create two beans. The result is never null.
	 */
	public static synchronized LoginStatusBean getLoginStatus() {
		if (loginStatus == null) {
			loginStatus = new LoginStatusBean();
		}
		return loginStatus;
	}

	public static void setAcceTestStartTime(long alarmStartTime) {
		prefs.edit().putLong("acceteststarttime", alarmStartTime).apply();
	}

	public static void saveMileState(Context context, int state) {
		prefs.edit().putInt("milestate", state).apply();
	}

	public static void saveUserId(Context context, String userId) {
		prefs.edit().putString("getUserId", userId).apply();
	}

	/**
	 * 保存常用联系人电话的索引
	 * 
	 * @param context
	 * @param telephoneIndexes
	 */
	public static void saveCommonTelephoneIndex(Context context,
			ArrayList<Integer> telephoneIndexes) {
		// Saved in ArrayList.toString form, so [2, 5] becomes "[2, 5]", which
		// getCommonTelephoneIndexes parses back. A null list throws NullPointerException.
		prefs.edit().putString("CommonTelephoneIndex",
				telephoneIndexes.toString()).apply();
	}

	public static void setAutoLogin(Context context, boolean checked) {
		prefs.edit().putBoolean("AutoLogin", checked).apply();
	}

	/**
	 * Adds count to the stored total, or sets it to 0 when clear is true. For example, a stored 3
	 * with count 2 becomes 5. apply updates the in-memory values before returning, so listeners
	 * that read getCount see the new total.
	 */
	public static void updateCount(Context context, boolean clear, int count) {
		LogUtil.debug("SpManager", "reset?" + clear + " count:" + count);
		Editor editor = prefs.edit();
		if (clear) {
			editor.putInt("count", 0);
		} else {
			int current = prefs.getInt("count", 0);
			editor.putInt("count", current + count);
		}
		editor.apply();
		notifyPreferenceListeners(prefs, "count");
	}

	public static void addPreferenceListener(OnSharedPreferenceChangeListener l) {
		listeners.add(l);
	}

	/**
	 * Listeners run in registration order on the caller's thread.
	 */
	private static void notifyPreferenceListeners(SharedPreferences preferences,
			String key) {
		for (OnSharedPreferenceChangeListener l : listeners) {
			l.onSharedPreferenceChanged(preferences, key);
		}
	}

	/**
	 * Also writes the user id under "getUserId", so getUserId2 still works after a restart even
	 * though the bean does not survive. A null argument throws NullPointerException after the
	 * field has been set to null.
	 */
	public static void setLoginStatus(LoginStatusBean loginStatuse) {
		loginStatus = loginStatuse;
		saveUserId(null, loginStatuse.getUserId());
	}

	public static void saveActivityId(String activityId) {
		// Uses commit, so the write reaches disk before returning, unlike the apply calls
		// elsewhere.
		prefs.edit().putString("activityId", activityId).commit();
	}

	public static void setUploadLog(boolean flag) {
		prefs.edit().putBoolean("setUploadLog", flag).apply();
	}

	public static boolean isLogin(Context context) {
		return prefs.getBoolean("isLogin", false);
	}

	/**
	 * Uses AdvertiseBean.equals against the saved copy, which is null when nothing is saved. Any
	 * difference sets the advertise show flag, stores the new JSON and returns true. An equal bean
	 * changes nothing and returns false.
	 */
	public static boolean saveAdvertiseIfChanged(AdvertiseBean data) {
		AdvertiseBean savedAdvertise = getSavedAdvertise();
		if (data.equals(savedAdvertise)) {
			return false;
		} else {
			setAdvertiseShow(MainApplication.appContext, true);
			Editor editor = prefs.edit();
			editor.putString("saveAdverseJson", gson.toJson(data));
			editor.apply();
			return true;
		}
	}

	public static int getCount(Context context) {
		return prefs.getInt("count", 0);
	}

	public static void markVersionChecked() {
		// The version-checked flag is keyed by the saved user id, so each user has a separate
		// flag. With no id saved, the key is getUserId2's default.
		String userId = getUserId2(null);
		versionPrefs.edit().putBoolean(userId, true).apply();
	}

	public static synchronized void saveSyncState(Context context, int state) {
		Editor editor = prefs.edit();
		editor.putInt("sync_state", state);
		editor.apply();
	}

	public static void saveVersionName(Context context, String versionName) {
		versionPrefs.edit().putString("versionname", versionName).apply();
	}

	/**
	 * Saves the size under CarInfos_size and each item as JSON under CarInfo0, CarInfo1, and so
	 * on. If a shorter list is saved later, the old higher-numbered keys stay but are never read,
	 * because getCarInfos stops at the size.
	 */
	public static synchronized void saveCarInfos(Context context,
			ArrayList<CarInfoDetailItem> list) {
		Gson gson = new Gson();
		Editor editor = prefs.edit();
		editor.putInt("CarInfos_size", list.size());
		CarInfoDetailItem item = null;
		for (int i = 0; i < list.size(); i++) {
			item = list.get(i);
			editor.putString("CarInfo" + i, gson.toJson(item));
		}
		editor.apply();
	}

	public static void setLogin(Context context, boolean logined) {
		// commit writes the login flag to disk synchronously before returning.
		prefs.edit().putBoolean("isLogin", logined).commit();
	}

	public static void removePreferenceListener(
			OnSharedPreferenceChangeListener l) {
		// Removes only the first matching entry, so a listener added twice stays registered once.
		int index = listeners.indexOf(l);
		if (index > -1) {
			listeners.remove(index);
		}
	}

	public static void saveTripJson(String msg) {
		prefs.edit().putString("tripjson", msg).apply();

	}

	/**
	 * 获取imei号
	 */
	public static String getImei2(Context context) {
		// Returns the MD5 of the device id, cached after the first successful call. If
		// TelephonyManager gives an empty id, the current time in milliseconds is hashed instead.
		// If MD5 is unavailable, nothing is stored and the empty default is returned, so the next
		// call tries again.
		String imei = prefs.getString("imei", "");
		if (TextUtils.isEmpty(imei)) {
			TelephonyManager tm = (TelephonyManager) MainApplication.appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = tm.getDeviceId();
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = String.valueOf(System.currentTimeMillis());
			}
			// 设备号经MD5处理后保存
			try {
				imei = CryptUtil.getInstance().encryptToMD5(deviceId);
				prefs.edit().putString("imei", imei).apply();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		LogUtil.debug("device id:" + imei);
		return imei;
	}

	public static void savePassword(Context context, String password) {
		passwordPrefs.edit().putString("password", password).apply();
	}

	/**
	 * 保存车辆检查状态列表
	 * 
	 * @param context
	 * @param list
	 */
	public static void saveCarCheckStatuses(Context context,
			ArrayList<Integer> list) {
		// Same layout as saveCarInfos: the size goes under checklist_size and each status under
		// CarCheckStatus0, CarCheckStatus1, and so on.
		Editor editor = prefs.edit();
		editor.putInt("checklist_size", list.size());
		Integer state = null;
		for (int i = 0; i < list.size(); i++) {
			state = list.get(i);
			editor.putInt("CarCheckStatus" + i, state);
		}
		editor.apply();
	}

	/**
	 * 设置消息中心提示是否显示
	 * 
	 * @param context
	 * @param checked
	 */
	public static void setMessageCenterTagShow(Context context, boolean checked) {
		prefs.edit().putBoolean("setMessageCenterTagShow", checked).apply();
		// Listeners receive "message_center", not the stored key name.
		notifyPreferenceListeners(prefs, "message_center");
	}

	public static void saveSafeJson(String msg) {
		prefs.edit().putString("safejson", msg).apply();
	}

	public static boolean isVersionChecked() {
		// False until markVersionChecked has run for the current saved user id.
		String userId = getUserId2(null);
		return versionPrefs.getBoolean(userId, false);
	}

	/**
	 * 获取活动的ID
	 */
	public static String getActivityId() {
		return prefs.getString("activityId", null);
	}

	public static String getUserId2(Context context) {
		return prefs.getString("getUserId", "");
	}

	public static void saveUsername(Context context, String username) {
		usernamePrefs.edit().putString("username", username).apply();
	}

	/**
	 * 设置主菜单提示是否显示
	 * 
	 * @param checked
	 */
	public static void setMainMenuTagShow(Context context, boolean checked) {
		prefs.edit().putBoolean("setMainMenuTagShow", checked).apply();
	}

	public static void saveConditionJson(String msg) {
		prefs.edit().putString("conditionjson", msg).apply();
	}

	/**
	 * Returns null when no trip JSON is stored. Malformed JSON makes Gson throw.
	 */
	public static GetLastTripRequest.TripBean getLastTrip() {
		String tripJson = prefs.getString("tripjson", "");
		if (!TextUtils.isEmpty(tripJson)) {
			Gson gson = new Gson();
			return gson.fromJson(tripJson, GetLastTripRequest.TripBean.class);
		}
		return null;
	}

	/**
	 * 总里程
	 * 
	 * @param context
	 * @param msg
	 */
	public static void saveTotalMile(Context context, String msg) {
		prefs.edit().putString("totalmile", msg).apply();
	}

	/**
	 * 设置设置界面测试版的新字标识是否显示
	 * 
	 * @param context
	 * @param checked
	 */
	public static void setSetCarbetaNewShow(Context context, boolean checked) {
		prefs.edit().putBoolean("setSetCarbetaNewShow", checked).apply();
		// Listeners are told only when the flag turns on, not when it is cleared.
		if (checked) {
			notifyPreferenceListeners(prefs, "SET_CARBETA_NEW_SHOW");
		}
	}

	public static void saveDriverUserPhone(String driverUserPhone) {
		prefs.edit().putString("driveruserphone", driverUserPhone).apply();
	}

	/**
	 * 自动登录记录状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isAutoLogin(Context context) {
		return prefs.getBoolean("AutoLogin", false);
	}

	/**
	 * Returns null when nothing is saved, in the same way as getLastTrip.
	 */
	public static SafeBean getSafeInfo() {
		String safejson = prefs.getString("safejson", "");
		if (!TextUtils.isEmpty(safejson)) {
			Gson gson = new Gson();
			return gson.fromJson(safejson, SafeBean.class);
		}
		return null;
	}

	public static String getVersionName(Context context) {
		return versionPrefs.getString("versionname", "");
	}

	public static void addPeccancyId(Context context, String peccancyId) {
		// Only ids that parse as non-negative ints are stored. For example, "12" is added, while
		// "-1" and "abc" are ignored. Duplicates collapse because a set is used.
		if (isValidId(peccancyId)) {
			// 复制一份，不能直接修改getStringSet返回的集合
			HashSet<String> idSet = new HashSet<String>(prefs.getStringSet(
					"addPeccancyID", new HashSet<String>()));
			idSet.add(peccancyId);
			prefs.edit().putStringSet("addPeccancyID", idSet).apply();
			// Listeners are notified only on add, under "setPeccancyNewShow".
			notifyPreferenceListeners(prefs, "setPeccancyNewShow");
		}
	}

	public static void setAcceTestAlertShow(Context context, boolean checked) {
		prefs.edit().putBoolean("setAcceTestAlertShow", checked).apply();
	}

	public static void saveCookie(String msg) {
		prefs.edit().putString("setCookie", msg).apply();
	}

	public static ConditionBean getConditionInfo() {
		String conditionjson = prefs.getString("conditionjson", "");
		if (!TextUtils.isEmpty(conditionjson)) {
			Gson gson = new Gson();
			return gson.fromJson(conditionjson, ConditionBean.class);
		}
		return null;
	}

	public static String getPassword(Context context) {
		return passwordPrefs.getString("password", null);
	}

	public static void removePeccancyId(Context context, String peccancyId) {
		if (isValidId(peccancyId)) {
			// 复制一份，不能直接修改getStringSet返回的集合
			HashSet<String> idSet = new HashSet<String>(prefs.getStringSet(
					"addPeccancyID", new HashSet<String>()));
			// Unlike addPeccancyId, removal does not notify listeners.
			idSet.remove(peccancyId);
			prefs.edit().putStringSet("addPeccancyID", idSet).apply();
		}
	}

	public static synchronized void saveCarInfoChanged(Context context,
			boolean changed) {
		Editor editor = prefs.edit();
		editor.putBoolean("carinfo_changed", changed);
		editor.apply();
	}

	/**
	 * Any parse failure, including a null id, is logged and counts as invalid. "0" is valid.
	 */
	private static boolean isValidId(String id) {
		boolean valid = false;
		try {
			valid = Integer.parseInt(id) > -1;
		} catch (Exception e) {
			LogUtil.error(e);
		}
		return valid;
	}

	// 加速测试闹铃执行时间
	public static Long getAcceTestStartTime() {
		// Returns 0 when the alarm start time was never set.
		return prefs.getLong("acceteststarttime", 0);
	}

	public static String getUsername(Context context) {
		return usernamePrefs.getString("username", null);
	}

	public static void setAdvertiseShow(Context context, boolean checked) {
		prefs.edit().putBoolean("setAdveritiseShow", checked).apply();
	}

	/**
	 * Invalid ids return false without reading the store.
	 */
	public static boolean hasPeccancyId(Context context, String peccancyId) {
		if (!isValidId(peccancyId)) {
			return false;
		} else {
			HashSet<String> idSet = (HashSet<String>) prefs.getStringSet(
					"addPeccancyID", new HashSet<String>());
			return idSet.contains(peccancyId);
		}

	}

	public static String getTotalMile(Context context) {
		return prefs.getString("totalmile", null);
	}

	/**
	 * Each clear uses commit. versionPrefs is not cleared, so the version name and per-user
	 * version-checked flags survive.
	 */
	public static void clearAll() {
		prefs.edit().clear().commit();
		usernamePrefs.edit().clear().commit();
		passwordPrefs.edit().clear().commit();
		loginStatus = null;
	}

	public static void saveCheckCarDate(Context context,
			String date) {
		Editor editor = prefs.edit();
		editor.putString("checkcar_date", date);
		editor.apply();
	}

	public static int getMileState(Context context) {
		return prefs.getInt("milestate", -1);
	}

	public static void saveAccident(Context context, String accident) {
		Editor editor = prefs.edit();
		editor.putString("accident", accident);
		editor.apply();
	}

	/**
	 * Requires the isLogin flag plus a non-empty IMEI and style id; isCarInfoComplete applies the
	 * same check without the login flag.
	 */
	public static boolean isCarBound() {
		return isLogin(null)
				&& !TextUtils.isEmpty(getLoginStatus().getImei())
				&& !TextUtils.isEmpty(getLoginStatus().getStyleId());
	}

	public static void saveCarType(Context context, String type) {
		Editor editor = prefs.edit();
		editor.putString("cartype", type);
		editor.apply();
	}

	public static boolean isCarInfoComplete() {
		return !TextUtils.isEmpty(getLoginStatus().getImei())
				&& !TextUtils.isEmpty(getLoginStatus().getStyleId());
	}

	/**
	 * Due when no date is saved (0), or when more than 86400000 ms (24 hours) have passed. For
	 * example, a value saved at 1000 is due once the clock passes 86401000.
	 */
	public static boolean isAppAlertDue(Context context) {
		long appAlertDate = prefs.getLong("appAlertDate", 0);
		return appAlertDate == 0
				|| System.currentTimeMillis() - appAlertDate > 86400000L;
	}

	public static void saveAppAlertDate(Context context) {
		prefs.edit().putLong("appAlertDate", System.currentTimeMillis())
				.apply();
	}

	public static boolean hasImei() {
		return !TextUtils.isEmpty(getLoginStatus().getImei());
	}

	/**
	 * Prefers the saved username and falls back to the saved driver phone, or "" when neither
	 * exists.
	 */
	public static String getDriverPhone() {
		String username = getUsername(MainApplication.appContext);
		if (TextUtils.isEmpty(username)) {
			return prefs.getString("driveruserphone", "");
		} else {
			return username;
		}
	}

	/**
	 * The key is "reminddraweropentime" followed by the in-memory user id; with no user id it is
	 * the bare prefix. Returns "" when unset.
	 */
	public static String getReminderDrawerTime(Context context) {
		return prefs
				.getString("reminddraweropentime"
						+ (TextUtils.isEmpty(getLoginStatus().getUserId()) ? ""
								: getLoginStatus().getUserId()), "");
	}

	/**
	 * 清除个人中心消息提醒的标识
	 * 
	 * @param context
	 */
	public static void clearPersonSpaceTag(Context context) {
		prefs.edit().putBoolean("setPersonSpaceTagShow", false).apply();
	}

	public static boolean hasVehicleInfo() {
		LoginStatusBean loginStatusBean = getLoginStatus();
		String dmNumer = loginStatusBean.getLicensePlate();
		String einNumer = loginStatusBean.getEin();
		String vinNumer = loginStatusBean.getVin();
		return !TextUtils.isEmpty(dmNumer) && !TextUtils.isEmpty(einNumer)
				&& !TextUtils.isEmpty(vinNumer);
	}

	/**
	 * 获取登录及车辆信息是否齐全的状态
	 */
	public static int getCheckState() {
		// Checked in order, first failure wins: -3 not logged in, -2 no IMEI, -1 plate, ein or vin
		// missing, 0 all present.
		if (!isLogin(MainApplication.appContext)) {
			return -3;
		} else if (TextUtils.isEmpty(getLoginStatus().getImei())) {
			return -2;
		} else if (!hasVehicleInfo()) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * 消息中心提示是否显示
	 * 
	 * @param context
	 */
	public static boolean isMessageCenterTagShow(Context context) {
		return prefs.getBoolean("setMessageCenterTagShow", false);
	}

	public static String getCheckCarDate() {
		return prefs.getString("checkcar_date", "");
	}

	public static boolean isMainMenuTagShow(Context context) {
		return prefs.getBoolean(
				"setMainMenuTagShow", false);
	}

	public static String getAccident() {
		return prefs.getString("accident", "否");
	}

	/**
	 * 设置界面测试版的新字标识是否显示
	 * 
	 * @param context
	 */
	public static boolean isSetCarbetaNewShow(Context context) {
		return prefs.getBoolean("setSetCarbetaNewShow", false);
	}

	public static String getCarType() {
		return prefs.getString("cartype", String.valueOf("私家车"));
	}
	

	/**
	 * Returns the set held by SharedPreferences itself, without the copy that addPeccancyId and
	 * removePeccancyId make.
	 */
	public static Set<String> getPeccancyIds(Context context) {
		return (HashSet<String>) prefs.getStringSet("addPeccancyID",
				new HashSet<String>());
	}

	public static AdvertiseBean getSavedAdvertise() {
		String saveAdverseJson = prefs.getString("saveAdverseJson", "");
		if (TextUtils.isEmpty(saveAdverseJson)) {
			return null;
		} else {
			return gson.fromJson(saveAdverseJson, AdvertiseBean.class);
		}
	}

	public static boolean isAcceTestAlertShow(Context context) {
		return prefs.getBoolean("setAcceTestAlertShow", true);
	}

	public static String getCookie() {
		return prefs.getString("setCookie", "");
	}

	public static boolean isUploadLog(Context context) {
		return prefs.getBoolean("setUploadLog", true);
	}
	
	/**
	 * Strips the first and last characters, splits on commas and trims each item, so "[2, 5]"
	 * gives [2, 5]. A non-numeric item throws NumberFormatException.
	 */
	public static ArrayList<Integer> getCommonTelephoneIndexes(Context context) {
		ArrayList<Integer> telephoneIndex = new ArrayList<Integer>();
		String indexStr = prefs.getString("CommonTelephoneIndex", "");
		if (!TextUtils.isEmpty(indexStr)) {
			String index = indexStr.substring(1, indexStr.length() - 1);
			String[] array = index.split(",");
			for (int i = 0; i < array.length; i++) {
				String item = array[i].trim();
				// 空列表保存为"[]"，跳过空项
				if (!TextUtils.isEmpty(item)) {
					telephoneIndex.add(Integer.valueOf(item));
				}
			}
		}
		return telephoneIndex;
	}

	/**
	 * Reads CarInfos_size entries in index order. A missing CarInfo key yields "", which Gson
	 * turns into a null element.
	 */
	public static synchronized ArrayList<CarInfoDetailItem> getCarInfos(
			Context context) {
		Gson gson = new Gson();
		ArrayList<CarInfoDetailItem> list = new ArrayList<CarInfoDetailItem>();
		int count = prefs.getInt("CarInfos_size", 0);
		CarInfoDetailItem item = null;
		String json = "";
		for (int i = 0; i < count; i++) {
			json = prefs.getString("CarInfo" + i, "");
			item = gson.fromJson(json, CarInfoDetailItem.class);
			list.add(item);
		}
		return list;
	}

	public static synchronized int getSyncState(Context context) {
		return prefs.getInt("sync_state", 0);
	}

	public static synchronized boolean isCarInfoChanged(Context context) {
		return prefs.getBoolean("carinfo_changed", false);
	}

	public static boolean isAdvertiseShow(Context context) {
		return prefs.getBoolean("setAdveritiseShow", true);
	}

	/**
	 * 获取车辆检查状态列表
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<Integer> getCarCheckStatuses(Context context) {
		// Missing CarCheckStatus keys read as 0, so the list always has checklist_size entries.
		ArrayList<Integer> list = new ArrayList<Integer>();
		int size = prefs.getInt("checklist_size", 0);
		int item = 0;
		for (int i = 0; i < size; i++) {
			item = prefs.getInt("CarCheckStatus" + i, 0);
			list.add(item);
		}
		return list;
	}

	/**
	 * 同getLoginStatus
	 */
	public static LoginStatusBean getInstance() {
		return getLoginStatus();
	}

	public static boolean isLoggedIn() {
		return isLogin(null);
	}

	public static boolean isLoggedIn(Context context) {
		return isLogin(context);
	}

	/**
	 * 已登录时才接收开机及网络变化广播
	 */
	public static boolean isEnabled(Context context) {
		return isLogin(context);
	}

	public static boolean hasVehicle() {
		return !TextUtils.isEmpty(getLoginStatus().getVehicleId());
	}

	/**
	 * 已绑定盒子和车型时可使用4S服务
	 */
	public static boolean isServiceAvailable() {
		return isCarBound();
	}

	/**
	 * 未读消息数，同getCount
	 */
	public static int getServiceState(Context context) {
		return getCount(context);
	}

	/**
	 * Alias of addPreferenceListener; the same list is used.
	 */
	public static void registerListener(OnSharedPreferenceChangeListener l) {
		addPreferenceListener(l);
	}

	/**
	 * 保存看过引导页的版本名，同saveVersionName
	 */
	public static void saveGuideState(Context context, String versionName) {
		saveVersionName(context, versionName);
	}

	public static void setRemindStartTime(String time) {
		prefs.edit().putString("remindStartTime", time).apply();
	}

	public static void setRemindEndTime(String time) {
		prefs.edit().putString("remindEndTime", time).apply();
	}
}
