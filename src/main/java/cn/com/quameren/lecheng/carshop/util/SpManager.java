/*
 * Keeps the app's persistent state in four private SharedPreferences files and holds the current
 * login bean in memory. Most flags, counters, cached server JSON and car lists share the main file
 * under fixed string keys; the user name, password and version name each have a file of their own.
 * Some writers push the change to listeners registered here, which are separate from the
 * platform's own listener mechanism. Many methods take a Context they never read, because every
 * access goes through the static files opened from MainApplication.mContext. doExit wipes most of
 * this state at logout.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest;
import cn.com.quameren.lecheng.carshop.login.requests.GetAdvertiseRequest;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.main.mileage.GetConditionRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetLastTripRequest;
import cn.com.quameren.lecheng.carshop.main.refresh.requests.GetSafeInfoRequest;
import cn.com.quameren.pushserver.util.CryptUtil;

import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SpManager {

    private static final String TAG = "SpManager";

    public static final String SET_CARBETA_NEW_SHOW = "SET_CARBETA_NEW_SHOW";

    public static final String SET_PECCANCY_NEW_SHOW = "setPeccancyNewShow";

    /**
     * These files are opened during static initialisation, so MainApplication.mContext must
     * already be set when any member of this class is first touched.
     */
    private static SharedPreferences SHARED_PREFERENCES = MainApplication.mContext
            .getSharedPreferences(TAG, Context.MODE_PRIVATE);

    private static SharedPreferences USER_NAME_PREFERENCES = MainApplication.mContext
            .getSharedPreferences("username", Context.MODE_PRIVATE);

    private static SharedPreferences USER_PASSWORD_PREFERENCES = MainApplication.mContext
            .getSharedPreferences("password", Context.MODE_PRIVATE);

    /**
     * The version-name file is the one file doExit leaves alone, so the stored version name
     * survives a logout.
     */
    private static SharedPreferences VERSION_NAME_PREFERENCES = MainApplication.mContext
            .getSharedPreferences("versionname", Context.MODE_PRIVATE);

    /**
     * Login bean held only in memory and never written to preferences. setInstance replaces it,
     * doExit drops it, and getInstance recreates it lazily.
     */
    private static LoginStatusBean mLoginInfoBean;

    private static final String SHARE_DEVICE_ID_KEY = "imei";

    /**
     * Only notifyChange calls reach these listeners, and it is called only from the message-count,
     * message-center, car-beta and peccancy-ID writers.
     */
    private static ArrayList<OnSharedPreferenceChangeListener> mObserverList = new ArrayList<>();
    public static ArrayList<Integer> listIndex = null;
    static Gson gson = new Gson();

    public static void setOnMessageCountChangeListener(OnSharedPreferenceChangeListener onMessageCountChangeListener){
        // No duplicate check is made, so a listener added twice is called twice on each change.
        mObserverList.add(onMessageCountChangeListener);
    }
    public static void removeOnMessageCountChangeListener(OnSharedPreferenceChangeListener onMessageCountChangeListener){
        // Removes just the first matching entry, so a listener added twice stays registered once.
        int index = mObserverList.indexOf(onMessageCountChangeListener);
        if(index > -1){
            mObserverList.remove(index);
        }
    }

    /**
     * Listeners run synchronously on the caller's thread. The key passed is a logical name that
     * can differ from the storage key, as with message_center.
     */
    private static void notifyChange(SharedPreferences prefs, String key){
        for(OnSharedPreferenceChangeListener lister:mObserverList){
            lister.onSharedPreferenceChanged(prefs,key);
        }
    }


    /**
     * Synchronized, so concurrent first calls share one bean. Until setInstance runs, callers get
     * a freshly constructed LoginStatusBean.
     */
    public synchronized static LoginStatusBean getInstance() {
        if (mLoginInfoBean == null) {
            mLoginInfoBean = new LoginStatusBean();
        }
        return mLoginInfoBean;
    }

    public static void setInstance(LoginStatusBean login) {
        mLoginInfoBean = login;
        // Also persists the user ID so getUserId works after a restart. A null login fails here.
        SpManager.setUserId(null, login.getUserId());
    }

    public static boolean getIsLogin(Context context) {
        return SHARED_PREFERENCES.getBoolean("isLogin", false);
    }

    /**
     * With reset the count argument is ignored and the stored count becomes 0. Otherwise the count
     * is added to the stored value, so stored 3 plus count 2 gives 5, and a negative count lowers
     * it.
     */
    public static void addMessageCount(Context context, boolean reset ,int count) {
        Logger.d(TAG,"reset?"+reset+" count:"+count);
        Editor editor = SHARED_PREFERENCES.edit();
        if(reset){
            editor.putInt("count", 0);
        }else{
            count += SHARED_PREFERENCES.getInt("count",0);
            editor.putInt("count", count);
        }
        editor.apply();
        // apply updates the in-memory values before returning, so a listener that calls
        // getMessageCount already sees the new total.
        notifyChange(SHARED_PREFERENCES,"count");
    }

    public static int getMessageCount(Context context) {
        return SHARED_PREFERENCES.getInt("count", 0);
    }

    /**
     * Returns the cached hash when one exists. Otherwise it hashes the telephony device ID, or the
     * current time when that is empty, to MD5 and caches the result.
     */
    public static String getDeviceID(Context context) {
        String id = SHARED_PREFERENCES.getString(SHARE_DEVICE_ID_KEY,"");
        if (TextUtils.isEmpty(id)){
            TelephonyManager tm = (TelephonyManager)MainApplication.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String tmpId = tm.getDeviceId();
            if (TextUtils.isEmpty(tmpId)){
                tmpId = String.valueOf(System.currentTimeMillis());
            }
            try {
                id = CryptUtil.getInstance().encryptToMD5(tmpId);
                // If MD5 is unavailable, the exception leaves id empty and nothing is cached, so
                // the next call tries again.
                SHARED_PREFERENCES.edit().putString(SHARE_DEVICE_ID_KEY,id).apply();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        Logger.d("device id:"+id);
        return id;
    }

    public static String getUserId(Context context) {
        return SHARED_PREFERENCES.getString("getUserId", "");
    }

    public static void setUserId(Context context, String userId) {
        SHARED_PREFERENCES.edit().putString("getUserId", userId).apply();
    }

    public static boolean getAutoLogin(Context context) {
        return SHARED_PREFERENCES.getBoolean("AutoLogin", false);
    }

    public static void setAutoLogin(Context context, boolean isLogin) {
        SHARED_PREFERENCES.edit().putBoolean("AutoLogin", isLogin).apply();
    }

    public static void setLoginMod(Context context, int loginmod) {
        SHARED_PREFERENCES.edit().putInt("setLoginMod", loginmod).apply();
    }

    /**
     * Uses commit, which writes synchronously, unlike most setters here that use apply.
     */
    public static void setIsLogin(Context context, boolean isLogin) {
        SHARED_PREFERENCES.edit().putBoolean("isLogin", isLogin).commit();
    }

    public static void setCurrentVersionName(Context context,
                                             String currentversionname) {
        VERSION_NAME_PREFERENCES.edit()
                .putString("versionname", currentversionname).apply();
    }

    public static String getCurrentVersionName(Context context) {
        return VERSION_NAME_PREFERENCES.getString("versionname", "");
    }

    public static void savePassword(Context context, String password) {
        USER_PASSWORD_PREFERENCES.edit().putString("password", password)
                .apply();
    }

    public static String getPassword(Context context) {
        // Unlike most getters here, this one and getUserName return null rather than an empty
        // string when nothing is saved.
        return USER_PASSWORD_PREFERENCES.getString("password", null);
    }

    public static void saveUserName(Context context, String username) {
        USER_NAME_PREFERENCES.edit().putString("username", username).apply();
    }

    public static String getUserName(Context context) {
        return USER_NAME_PREFERENCES.getString("username", null);
    }

    public static void saveTotalMile(Context context, String totalmile) {
        SHARED_PREFERENCES.edit().putString("totalmile", totalmile).apply();
    }

    public static String getTotalMile(Context context) {
        return SHARED_PREFERENCES.getString("totalmile", null);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setTestState(Context context, int istest) {
        SHARED_PREFERENCES.edit().putInt("setTestState", istest).commit();
    }

    public static int getTestState(Context context) {
        return SHARED_PREFERENCES.getInt("setTestState", 1);
    }

    public static void setCurrentMileState(Context context, int state) {
        SHARED_PREFERENCES.edit().putInt("milestate", state).apply();
    }

    public static int getCurrentMileState(Context context) {
        return SHARED_PREFERENCES.getInt("milestate", -1);
    }

    public static boolean needCheckUpdate(Context context) {
        long date = SHARED_PREFERENCES.getLong("appAlertDate", 0);
        // 24*60*60*1000 is 86,400,000 ms, or one day. A date saved at 08:00 makes this true again
        // after 08:00 the next day, and a missing date (0) always returns true.
        return date == 0 || (System.currentTimeMillis() - date) > 24 * 60 * 60 * 1000;
    }

    public static void setAppAlertDate(Context context) {
        SHARED_PREFERENCES.edit()
                .putLong("appAlertDate", System.currentTimeMillis()).apply();
    }

    public static void setRemindDrawerOpenTime(Context context, Date date) {
        String time = CalendarManager.getDefaltDateFormat().format(date);
        // The key is suffixed with the in-memory user's ID, for example reminddraweropentime42 for
        // user 42, so each user keeps a separate time. An empty ID uses the bare key.
        SHARED_PREFERENCES.edit().putString("reminddraweropentime" + (TextUtils.isEmpty(getInstance().getUserId()) ? "" : getInstance().getUserId()), time).apply();
    }

    public static String getRemindDrawerOpenTime(Context context) {
        return SHARED_PREFERENCES.getString("reminddraweropentime" + (TextUtils.isEmpty(getInstance().getUserId()) ? "" : getInstance().getUserId()), "");
    }

    public static void setPersonSpaceTagShow(Context context) {
        SHARED_PREFERENCES.edit().putBoolean("setPersonSpaceTagShow", false)
                .apply();
    }

    public static void setMessageCenterTagShow(Context context, boolean show) {
        SHARED_PREFERENCES.edit().putBoolean("setMessageCenterTagShow", show)
                .apply();
        notifyChange(SHARED_PREFERENCES,"message_center");
    }

    public static boolean getMessageCenterTagShow(Context context) {
        return SHARED_PREFERENCES.getBoolean("setMessageCenterTagShow", false);
    }

    public static void setMainMenuTagShow(Context context, boolean show) {
        SHARED_PREFERENCES.edit().putBoolean("setMainMenuTagShow", show)
                .apply();
    }

    public static boolean getMainMenuTagShow(Context context) {
        return SHARED_PREFERENCES.getBoolean("setMainMenuTagShow", false);
    }

    public static void setCarbetaNewShow(Context context, boolean show) {
        SHARED_PREFERENCES.edit().putBoolean("setSetCarbetaNewShow", show)
                .apply();
        // Listeners hear only when the flag is turned on. Clearing it is stored silently.
        if(show){
            notifyChange(SHARED_PREFERENCES,SET_CARBETA_NEW_SHOW);
        }
    }

    public static boolean getCarbetaTagShow(Context context) {
        return SHARED_PREFERENCES.getBoolean("setSetCarbetaNewShow", false);
    }

    /**
     * Invalid IDs are dropped silently, with no write and no notification.
     */
    public static void addPeccancyID(Context context, String carId) {
        if(checkCarIdValid(carId)){
            // copy so the edited set is not the instance held by the preferences
            HashSet<String> stringSet = new HashSet<>(SHARED_PREFERENCES.getStringSet("addPeccancyID",new HashSet<String>()));
            stringSet.add(carId);
            SHARED_PREFERENCES.edit().putStringSet("addPeccancyID", stringSet)
                    .apply();
            notifyChange(SHARED_PREFERENCES,SET_PECCANCY_NEW_SHOW);
        }
    }

    /**
     * Unlike addPeccancyID, removal does not notify listeners.
     */
    public static void DeletePeccancyID(Context context, String carId) {
        if(checkCarIdValid(carId)){
            HashSet<String> stringSet = new HashSet<>(SHARED_PREFERENCES.getStringSet("addPeccancyID",new HashSet<String>()));
            stringSet.remove(carId);
            SHARED_PREFERENCES.edit().putStringSet("addPeccancyID", stringSet)
                    .apply();
        }
    }

    /**
     * Accepts only strings that parse as a non-negative int. "12" passes. "-1" fails. "abc", null
     * and "3000000000" (beyond int range) throw inside parseInt, which is logged and treated as
     * invalid.
     */
    private static boolean checkCarIdValid(String carId){
        boolean flag = false;
        try {
            if(Integer.parseInt(carId)>-1){
                flag = true;
            }
        } catch (Exception e){
            Logger.e(e);
        }
        return flag;
    }

    public static boolean getIsPeccancyCar(Context context, String carId) {
        if(!checkCarIdValid(carId)){
            return false;
        }
        // Only reads the stored set, so no copy is taken here.
        HashSet<String> stringSet = (HashSet<String>) SHARED_PREFERENCES.getStringSet("addPeccancyID",new HashSet<String>());
        return stringSet.contains(carId);
    }

    public static Set<String> getAllPeccancyCarIds(Context context){
        return (HashSet<String>) SHARED_PREFERENCES.getStringSet("addPeccancyID",new HashSet<String>());
    }

    private static void clearAllPeccancyCarIds(Context context){
        SHARED_PREFERENCES.edit().putStringSet("addPeccancyID", new HashSet<String>())
                .apply();
    }

    public static void setPersonalSpaceNewShow(Context context, boolean show) {
        SHARED_PREFERENCES.edit()
                .putBoolean("setPersonalSpaceNewShow", show).apply();
    }

    public static boolean getPersonalSpaceNewShow(Context context) {
        return SHARED_PREFERENCES.getBoolean("setPersonalSpaceNewShow", false);
    }

    public static void setAcceTestAlertShow(Context context, boolean show) {
        SHARED_PREFERENCES.edit()
                .putBoolean("setAcceTestAlertShow", show).apply();
    }

    public static boolean getAcceTestAlertShow(Context context) {
        return SHARED_PREFERENCES.getBoolean("setAcceTestAlertShow", true);
    }

    public static void setUploadLog(boolean uploadLog) {
        SHARED_PREFERENCES.edit().putBoolean("setUploadLog", uploadLog).apply();
    }

    public static boolean getUploadLog(Context context) {
        return SHARED_PREFERENCES.getBoolean("setUploadLog", true);
    }

    public static void saveTripJson(String tripJson) {
        SHARED_PREFERENCES.edit().putString("tripjson", tripJson).apply();
    }

    /**
     * Null when no trip JSON has been saved. A stored string that is not valid JSON for TripBean
     * makes Gson throw. The safe and condition getters below work the same way.
     */
    public static GetLastTripRequest.TripBean getTripBean() {
        GetLastTripRequest.TripBean remindBean = null;
        String remindJson = SHARED_PREFERENCES.getString("tripjson", "");
        if (!TextUtils.isEmpty(remindJson)) {
            remindBean = new Gson().fromJson(remindJson, GetLastTripRequest.TripBean.class);
        }
        return remindBean;
    }

    public static void saveSafeJson(String safeJson) {
        SHARED_PREFERENCES.edit().putString("safejson", safeJson).apply();
    }

    public static GetSafeInfoRequest.SafeBean getSafeBean() {
        GetSafeInfoRequest.SafeBean remindBean = null;
        String remindJson = SHARED_PREFERENCES.getString("safejson", "");
        if (!TextUtils.isEmpty(remindJson)) {
            remindBean = new Gson().fromJson(remindJson, GetSafeInfoRequest.SafeBean.class);
        }
        return remindBean;
    }

    public static void saveConditionJson(String conditionJson) {
        SHARED_PREFERENCES.edit().putString("conditionjson", conditionJson).apply();
    }

    public static GetConditionRequest.ConditionBean getConditionBean() {
        GetConditionRequest.ConditionBean remindBean = null;
        String remindJson = SHARED_PREFERENCES.getString("conditionjson", "");
        if (!TextUtils.isEmpty(remindJson)) {
            remindBean = new Gson().fromJson(remindJson, GetConditionRequest.ConditionBean.class);
        }
        return remindBean;
    }

    public static void setAcceTestStartTime(long time) {
        SHARED_PREFERENCES.edit().putLong("acceteststarttime", time).apply();
    }

    /**
     * Stored as a primitive long and returned boxed. It is 0 when never set.
     */
    public static Long getAcceTestStartTime() {
        long remindBean = SHARED_PREFERENCES.getLong("acceteststarttime", 0);
        return remindBean;
    }

    /**
     * Commits are synchronous, so the files are cleared on disk before this returns. The cached
     * device ID, the peccancy IDs and every other key in the main file go as well, so getDeviceID
     * generates a new hash afterwards. Registered listeners are kept and not notified.
     */
    public static void doExit() {
        SHARED_PREFERENCES.edit().clear().commit();
        USER_NAME_PREFERENCES.edit().clear().commit();
        USER_PASSWORD_PREFERENCES.edit().clear().commit();
        mLoginInfoBean = null;
    }


    public static boolean isLoginAndBind() {
        // Combines the persisted login flag with the IMEI and style ID of the in-memory bean, so
        // the result depends on the bean last given to setInstance.
        return getIsLogin(null) && !TextUtils.isEmpty(getInstance().getImei()) && !TextUtils.isEmpty(getInstance().getStyleId());
    }

    public static boolean isBind() {
        return !TextUtils.isEmpty(getInstance().getImei()) && !TextUtils.isEmpty(getInstance().getStyleId());
    }

    public static boolean isBindImei() {
        return !TextUtils.isEmpty(getInstance().getImei());
    }

    public static boolean isBindCar() {
        return !TextUtils.isEmpty(getInstance().getStyleId());
    }

    /**
     * A saved user name takes precedence. The driveruserphone key is read only when that is null
     * or empty, and an empty string comes back when both are missing.
     */
    public static String getDriverUserPhone(){
           String phone= SpManager.getUserName(MainApplication.mContext);
              if(TextUtils.isEmpty(phone)){
                  phone=   SHARED_PREFERENCES.getString("driveruserphone", "");
              }
        return phone;
    }

    public static void saveDriverUserPhone(String driverUserPhone) {
        SHARED_PREFERENCES.edit().putString("driveruserphone", driverUserPhone).apply();
    }
    public static void setCommonTelephoneIndex(Context context,ArrayList<Integer> list ){
        // Stored as ArrayList.toString text, for example [1, 5, 7].
        SHARED_PREFERENCES.edit().putString("CommonTelephoneIndex",list.toString()).apply();
    }
    public static ArrayList<Integer> getCommonTelephoneIndex(Context context){
        ArrayList<Integer> list = new ArrayList<>();
        String str = SHARED_PREFERENCES.getString("CommonTelephoneIndex", "");
        if(!TextUtils.isEmpty(str)){
            // Drops the brackets and splits on commas. "[1, 5, 7]" becomes "1", " 5" and " 7",
            // which are trimmed and parsed to 1, 5 and 7.
            String [] indexes = str.substring(1,str.length() -1).split(",");
            for(int i = 0; i < indexes.length; i++){
                // an empty saved list is stored as "[]"
                if(TextUtils.isEmpty(indexes[i].trim())){
                    continue;
                }
                // A piece that is not an integer throws NumberFormatException out of this method.
                list.add(Integer.valueOf(indexes[i].trim()));
            }
        }
        return list;
    }

    /**
     * Each item is saved as Gson JSON under CarInfo0, CarInfo1 and so on, with the count in
     * CarInfos_size. When a 3-item list is replaced by 2 items, CarInfo2 stays on disk but is
     * never read, because reads stop at the stored size. Synchronized on the class, like the
     * getter.
     */
    public static synchronized void setPeccancyPlateNumbers(Context context, ArrayList<QueryCarInfoRequest.CarInfoDetailItem> list){
        Gson gson=new Gson();
        Editor editor = SHARED_PREFERENCES.edit();
        editor.putInt("CarInfos_size", list.size());
        for(int i = 0; i < list.size(); i++){
            editor.putString("CarInfo" + i, gson.toJson(list.get(i)));
        }
        editor.apply();
    }
    public static synchronized ArrayList<QueryCarInfoRequest.CarInfoDetailItem> getPeccancyPlateNumbers(Context context){
        Gson gson = new Gson();
        ArrayList<QueryCarInfoRequest.CarInfoDetailItem> list = new ArrayList<>();
        // The stored size alone bounds the loop, so any leftover higher-index entries are ignored.
        // A missing entry is read as an empty string.
        int size = SHARED_PREFERENCES.getInt("CarInfos_size", 0);
        for(int i = 0; i < size; i++){
            list.add(gson.fromJson(SHARED_PREFERENCES.getString("CarInfo" + i, ""),QueryCarInfoRequest.CarInfoDetailItem.class));
        }
        return  list;
    }

    public static synchronized void setSyncCarInfoState(Context context, int state) {
        Editor editor = SHARED_PREFERENCES.edit();
        editor.putInt("sync_state", state);
        editor.apply();
    }

    public static synchronized int getSyncCarInfoState(Context context) {
        return SHARED_PREFERENCES.getInt("sync_state", 0);
    }

    public static synchronized void setCarInfoChanged(Context context, boolean state) {
        Editor editor = SHARED_PREFERENCES.edit();
        editor.putBoolean("carinfo_changed", state);
        editor.apply();
    }

    public static synchronized boolean getCarInfoChanged(Context context) {
        return SHARED_PREFERENCES.getBoolean("carinfo_changed", false);
    }

    public static boolean isBindCarInfoCompleted(){
        LoginStatusBean obj = SpManager.getInstance();
        String plateNumber = obj.getLicensePlate();
        String ein = obj.getEin();
        String vin = obj.getVin();
        // Complete only when the licence plate, EIN and VIN are all non-empty.
        if(!TextUtils.isEmpty(plateNumber) && !TextUtils.isEmpty(ein) && !TextUtils.isEmpty(vin)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 获取账号完整性
     *@return  -1代表车辆信息不完整,需要完善,0正常状态,-2代表车辆信息没有绑定OBD,-3代表账号未登录
      */
    public static int getAccountState(){
        // Checks run in order of precedence. A logged-in account with an IMEI but an empty VIN
        // gets -1, and a logged-out account gets -3 whatever its car data.
        boolean isLogin = getIsLogin(MainApplication.mContext);
        if(!isLogin ){
           return -3;
        }
        String imei = SpManager.getInstance().getImei();
        if(TextUtils.isEmpty(imei)){
            return -2;
        }
        if(!isBindCarInfoCompleted()) {
           return -1;
        }
       return 0;
    }

    public static void setAdveritiseShow(Context context,boolean show){
        SHARED_PREFERENCES.edit().putBoolean("setAdveritiseShow", show).apply();
    }
    public static boolean getAdveritiseShow(Context context){
           return SHARED_PREFERENCES.getBoolean("setAdveritiseShow", true);
    }
    public static void setCheckDate(Context context,String date){//年检
        Editor e=SHARED_PREFERENCES.edit();
        e.putString("checkcar_date", date);
        e.apply();
    }
    public static String getCheckDate(){
        return SHARED_PREFERENCES.getString("checkcar_date", "");
    }
    public static void setAccident(Context context,String accident){
        Editor e=SHARED_PREFERENCES.edit();
        e.putString("accident", accident);
        e.apply();
    }
    public static String getAccident(){
        return SHARED_PREFERENCES.getString("accident", "否");
    }
    public static void setCatrtype(Context context,String carttype){
        Editor e=SHARED_PREFERENCES.edit();
        e.putString("cartype", carttype);
        e.apply();
    }
    public static String getCartype(){
        return SHARED_PREFERENCES.getString("cartype", String.valueOf("私家车"));
    }
    public static void setCarCheckStatus(Context context,ArrayList<Integer> list){
        Editor e=SHARED_PREFERENCES.edit();
        e.putInt("checklist_size",list.size());
        for(int i=0;i<list.size();i++){
            Integer carParam=list.get(i);
            e.putInt("CarCheckStatus" + i, carParam);
        }
        e.apply();
    }
    public static ArrayList<Integer> getCarCheckStatus(Context context){
        ArrayList<Integer> list = new ArrayList<>();
        int size=SHARED_PREFERENCES.getInt("checklist_size",0);
        for(int i=0;i<size;i++){
            list.add(SHARED_PREFERENCES.getInt("CarCheckStatus"+i, 0));
        }
        return list;
    }

    /**
     * 保存广告数据
     * @param carStreamFiledBean
     * @return true 数据更新,false 数据无更新
     */
    public static boolean saveAdverseJson(GetAdvertiseRequest.AdvertiseBean carStreamFiledBean){
        // Whether an unchanged ad is detected depends on AdvertiseBean.equals comparing it with
        // the freshly parsed stored bean.
        GetAdvertiseRequest.AdvertiseBean tempBean = getAdverseBean();
        if(carStreamFiledBean.equals(tempBean)){
            return false;
        }
        // A changed ad turns the show flag back on before the new JSON is stored.
        setAdveritiseShow(MainApplication.mContext,true);
        SharedPreferences.Editor editor = SHARED_PREFERENCES.edit();
        editor.putString("saveAdverseJson",gson.toJson(carStreamFiledBean));
        editor.apply();
        return true;
    }
    public static GetAdvertiseRequest.AdvertiseBean getAdverseBean(){
        String streamFiledJson = SHARED_PREFERENCES.getString("saveAdverseJson", "");
        // Null when no ad has been saved yet.
        return TextUtils.isEmpty(streamFiledJson)?null:gson.fromJson(streamFiledJson, GetAdvertiseRequest.AdvertiseBean.class);
    }

    public static String getCookie(){
        return SHARED_PREFERENCES.getString("setCookie", "");
    }
    public static void setCookie(String cookie){
        SHARED_PREFERENCES.edit().putString("setCookie", cookie).apply();
    }
}
