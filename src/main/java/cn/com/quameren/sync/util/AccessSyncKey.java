package cn.com.quameren.sync.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.quameren.sync.LocalSyncParam;

import java.util.ArrayList;

/**
 * 获取APP_KEY,CATEGORY,USER_ID
 */
public class AccessSyncKey {

	private static final String TAG = "AccessSyncKey";

	private static boolean mIsInitAccessSyncKey = false;
	/**
	 * application key
	 */
	private static short APP_KEY;

	/**
	 * 用户ID
	 */
	private static long mUserId;

	private static Context mContext;

	/**
	 * 分类类型全部
	 */
	public static final short CATEGORY = 10000;

	/**
	 * 所有类型的分类
	 */
	private static ArrayList<CategoryWrap> mAllCategorys;

	/**
	 * 推送服务开启状态 sharePreference name
	 */
	private static final String PUSH_STATE_SHARE_NAME = "push-state-name";
	/**
	 * 推送服务开启状态 key
	 */
	private static final String PUSH_STATE_SHARE_KEY = "isclose-push-service";

	/**
	 * Only the category list is cleared; the init flag, context, key and user id are kept, so
	 * getter calls after this still pass the init check.
	 */
	public static void destory() {
		mAllCategorys = null;
	}

	/**
	 * 在创建推送连接之前先初始化,主要初始化APPKEY
	 */
	public static short getAPP_KEY() {
		// Every getter here requires init() first and throws IllegalAccessError otherwise.
		if (mIsInitAccessSyncKey) {
			return APP_KEY;
		} else {
			throw new IllegalAccessError("AccessSyncKey is not init,must invoke the method of init");
		}
	}

	/**
	 * push service 开启关闭的状态
	 * 
	 * @return true:关闭状态 false:生效状态
	 */
	public static boolean isClosePushService() {
		// Needs the context set by init(); before that mContext is null.
		SharedPreferences share = mContext.getSharedPreferences(PUSH_STATE_SHARE_NAME,
				Context.MODE_PRIVATE);
		// Defaults to true, so the push service counts as closed until a value has been written.
		boolean isClosePushService = share.getBoolean(PUSH_STATE_SHARE_KEY, true);
		return isClosePushService;
	}

	/**
	 * 置推送服务的开启状态
	 * 
	 * @param isClosePushService
	 */
	public static void writePushStateToShare(boolean isClosePushService) {
		SharedPreferences share = mContext.getSharedPreferences(PUSH_STATE_SHARE_NAME,
				Context.MODE_PRIVATE);
		// commit() writes synchronously, so a read right after this sees the new state.
		share.edit().putBoolean(PUSH_STATE_SHARE_KEY, isClosePushService).commit();
	}

	/**
	 * 手动生成所有类型所有title的同步实体
	 */
	public static ArrayList<LocalSyncParam> getAllSyncParams() {
		// The cached file is used only while push is open and it was saved for the current user
		// id. Otherwise one fresh param per category is built.
		if (mIsInitAccessSyncKey) {
			ArrayList<LocalSyncParam> params;
			int count = mAllCategorys.size();
			if (!isClosePushService()) {
				params = ReadWriteLocalSync.readLocalSyncParamsFromFile(mContext, mUserId);
				if (params != null) {
					return params;
				}
			}
			// With the single ALL category from initCategorys this gives a one-element list.
			params = new ArrayList<LocalSyncParam>(count);
			for (int i = 0; i < count; i++) {
				// Title 0 asks for every title of the category.
				LocalSyncParam param = getSyncParam(mAllCategorys.get(i).category, 0);
				params.add(param);
			}
			return params;
		} else {
			throw new IllegalAccessError("AccessSyncKey is not init,must invoke the method of init");
		}
	}

	/**
	 * 获取单个同步实体
	 * 
	 * @param category
	 *            类别
	 */
	public static LocalSyncParam getSyncParam(short category, long title) {
		// The -1 and 0 act as the starting state of a fresh sync entry.
		return new LocalSyncParam(category, title, (short) -1, 0);
	}

	/**
	 * 修改USERID 登出或者登录切换USERID时调用
	 */
	public static void setUserId(long userId) {
		// No init check here, so this may be called before init(), but init() overwrites the
		// value.
		mUserId = userId;
	}

	/**
	 * 获取放在这里的userId
	 */
	public static long getUserId() {
		if (mIsInitAccessSyncKey) {
			return mUserId;
		} else {
			throw new IllegalAccessError("AccessSyncKey is not init,must invoke the method of init");
		}
	}

	public static ArrayList<CategoryWrap> getmAllCategorys() {
		if (mIsInitAccessSyncKey) {
			return mAllCategorys;
		} else {
			throw new IllegalAccessError("AccessSyncKey is not init,must invoke the method of init");
		}
	}

	/**
	 * 初始化appkey
	 */
	public static void init(Context context, long userId, short app_key) {
		mContext = context;
		mUserId = userId;
		// The list is rebuilt on every init, so calling init again does not duplicate categories.
		mAllCategorys = new ArrayList<CategoryWrap>(3);
		mIsInitAccessSyncKey = true;
		initCategorys();
		// APP_KEY is assigned after the flag is set, so a concurrent getAPP_KEY could briefly see
		// the old value.
		APP_KEY = app_key;
	}

	private static void initCategorys() {
		CategoryWrap category = new CategoryWrap();
		// 全部同步
		category.category = CATEGORY;
		category.title = "";
		mAllCategorys.add(category);

	}

	/**
	 * Pairs a category code with a title string. The code is one of the thousands listed below,
	 * and 10000 means all.
	 */
	public static class CategoryWrap {
		/**
		 * 分类类别 MapxPoint:1000 MapxTrack:2000 CarService:3000 Config:4000 MapTrack:5000
		 * Meassage:6000 NotifyMessage:7000 SystemManager:8000 Setting:9000
		 * ALL:10000
		 */
		public short category;

		/**
		 * 类别下的子类 pioi title 收藏 地图服务相关 收藏点相关 电子围栏 pioi title poi点的状态 common poi
		 * recommend poi router poi changned poi home poi
		 * 
		 * mapxtrack title 收藏 轨迹服务相关 收藏点相关 电子围栏 recommend track near track
		 * 
		 * car title gps_location lase_location
		 * '惯性','基站，通信网络','MD5_ROAD_ID','UPDATE_TIME'
		 * 
		 * config title::base_config:基本配置 usertrack_config:用户轨迹配置 notificationbar_config
		 * ：通知配置 push_config:推送服务配置
		 * 
		 * mapsnake title common::用户轨迹回传 prior:紧急情况轨迹回传
		 */
		public String title;

		public CategoryWrap(){}
		
		public CategoryWrap(short category,String title){
			this.category = category;
			this.title = title;
		}
		
	}

}
