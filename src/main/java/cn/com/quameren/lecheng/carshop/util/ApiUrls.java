/*
 * Holds the server base address and the full address of each web-service endpoint and H5 page as
 * static strings. The base comes from the JVM system property lecheng.server.url, or the local
 * default when that property is unset. Every other address is concatenated from the base once,
 * when the class is first loaded. Web-service addresses sit under /xcgj-app-ws/ws/0.1/ and pages
 * under /xcgj-app/. Because WS is private, request classes such as the trip requests build their
 * own URL from BASE_URL with the same prefix.
 */
package cn.com.quameren.lecheng.carshop.util;

/**
 * 服务器地址及各接口地址
 */
public class ApiUrls {

	/**
	 * 服务器地址，由系统属性 lecheng.server.url 设置，默认指向本机
	 */
	public static String BASE_URL = System.getProperty("lecheng.server.url", "http://localhost:18080");

	/**
	 * 与BASE_URL相同的服务器，调用处自己拼接 /xcgj-app-ws/ws/0.1/...
	 */
	public static String baseUrl = BASE_URL;

	/**
	 * 大于0时推送读取测试配置(configure_test)，否则读取正式配置
	 */
	public static int testMode = 0;

	private static final String WS = BASE_URL + "/xcgj-app-ws/ws/0.1/";

	// H5页面
	private static final String PAGE = BASE_URL + "/xcgj-app/";

	// 登录注册
	public static String LOGIN_URL = WS + "user/login";
	/**
	 * These fields are public static and not final, so any code can replace one at runtime without
	 * affecting the others.
	 */
	public static String USER_INFO_URL = WS + "user/info";
	public static String REGISTER_URL = WS + "user/register";
	public static String VALIDATE_CODE_URL = WS + "user/captcha";
	public static String MODIFY_PASSWORD_URL = WS + "user/resetPwd";
	public static String CHEZHENG_LOGIN_URL = WS + "chezheng/login";
	public static String CHEZHENG_VALIDATE_CODE_URL = WS + "chezheng/captcha";
	public static String ADVERTISE_URL = WS + "advertise";

	// 绑定盒子、里程、车型
	public static String BIND_OBD_URL = WS + "terminal/bind";
	public static String BIND_STEP_URL = WS + "user/bindStep";
	public static String READ_MILEAGE_URL = WS + "vehicle/mileage";
	public static String INIT_MILEAGE_URL = WS + "vehicle/mileage/init";
	public static String BRAND_LIST_URL = WS + "vehicle/brands";
	public static String SERIES_LIST_URL = WS + "vehicle/series";
	public static String STYLE_LIST_URL = WS + "vehicle/styles";
	public static String SET_CAR_STYLE_URL = WS + "vehicle/style";
	public static String RESULT_URL = WS + "vehicle/style/result";

	// 首页刷新
	public static String SAFE_INFO_URL = WS + "monitor/track";
	public static String STATISTIC_URL = WS + "statistic";
	public static String DRIVING_BEHAVIOR_URL = WS + "drivingBehavior";
	public static String LAST_DIAGNOSIS_URL = WS + "diagnosis/last";
	public static String ACTIVITIES_URL = WS + "activities";
	public static String EHUZHU_URL = WS + "ehuzhu";

	// 版本更新
	public static String GET_LATEST_VERSION_URL = WS + "app/version";
	public static String DOWNLOAD_APK_URL = WS + "app/download";

	// 百宝箱
	public static String OIL_STATION_LIST_URL = WS + "oilStation";
	public static String MY_PECCANCY_URL = WS + "peccancy/my";
	/**
	 * This address is built on PAGE rather than WS, so it points at an H5 page, not a web service.
	 */
	public static String quickInstallUrl = PAGE + "quickInstall.html";
	public static String errorLightListUrl = WS + "errorLight";

	// 电子围栏
	public static String GET_FENCE_LIST = WS + "fence";
	public static String ADD_FENCE = WS + "fence/add";
	public static String MODIFY_FENCE = WS + "fence/update";
	public static String DELETE_FENCE = WS + "fence/delete";

	// 消息中心
	public static String categoryMessageUrl = WS + "message/category";
	public static String messageCountUrl = WS + "message/count";

	// 油耗管理
	public static String oilListUrl = WS + "refuel";
	public static String oilDetailUrl = WS + "refuel/detail";
	/**
	 * oilTypeUrl and setOilTypeUrl hold the same string, refuel/fuelType, under WS.
	 */
	public static String oilTypeUrl = WS + "refuel/fuelType";
	public static String setOilPriceUrl = WS + "refuel/price";
	public static String setOilTypeUrl = WS + "refuel/fuelType";

	// 违章查询车辆
	public static String queryCarInfoUrl = WS + "peccancy/vehicle";
	public static String addCarInfoUrl = WS + "peccancy/vehicle/add";
	public static String addCarInfosUrl = WS + "peccancy/vehicle/addAll";
	public static String updateCarInfoUrl = WS + "peccancy/vehicle/update";
	public static String deleteCarInfoUrl = WS + "peccancy/vehicle/delete";
	public static String queryPeccancyUrl = WS + "peccancy";
	public static String queryUncachedPeccancyUrl = WS + "peccancy/uncached";

	// 每日车测
	public static String CAR_BETA_HOME_URL = WS + "carbeta/home";
	public static String CAR_BETA_PAST_URL = WS + "carbeta/past";
	public static String CAR_BETA_PAST_DETAIL_URL = WS + "carbeta/past/detail";
	public static String CAR_BETA_PHOTO_URL = WS + "carbeta/photo";
	public static String CAR_BETA_COLLECTED_ARTICLES_URL = WS + "carbeta/collection";
	public static String CAR_BETA_COLLECT_ARTICLE_URL = WS + "carbeta/collect";

	// 页面
	public static String MY_POINT_URL = PAGE + "integral.html";
	/**
	 * These four page addresses are built on PAGE, the /xcgj-app/ path.
	 */
	public static String YANGCHEBAO_URL = PAGE + "yangchebao.html";
	public static String PROTOCOL_URL = PAGE + "protocol.html";
	public static String INTRODUCE_URL = PAGE + "introduce.html";
}
