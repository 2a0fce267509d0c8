/*
 * Holds the login reply as four nested objects (user, vehicle, terminal, settings) plus a dealer
 * id, each nested type extending BaseResponse. Getters and setters on the outer class reach
 * straight into those objects, e.g. getBrandName reads vehicle.vehicleStyle.brandName. Some
 * setters write one field inside a nested object; others swap the whole nested object for the one
 * passed in, which is then used as given. MainActivity stores freshly fetched settings here
 * through setSeting, so later reads such as getServiceUrl see them.
 */
package cn.com.quameren.lecheng.carshop.login.requests;

import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * 用户登录接口的响应结果
 * 
 */
public class LoginStatusBean extends BaseResponse {
	// 用户信息
	public UserInfo user;
	// 车辆信息
	public VehicleInfo vehicle;
	// 车机信息
	public TerminalInfo terminal;
	// 系统设置
	public SettingInfo setting;
	// 经销商
	public String dealerId;

	/**
	 * Builds every nested object up front because the getters dereference them with no null
	 * checks; a fresh bean therefore returns null strings instead of throwing.
	 */
	public LoginStatusBean() {
		user = new UserInfo();
		vehicle = new VehicleInfo();
		terminal = new TerminalInfo();
		setting = new SettingInfo();
	}

	// 以下是对象中变量的设置和获取的函数
	public String getDealerId() {
		return dealerId;
	}

	public void setBirthday(String str) {
		this.user.birthday = str;
	}

	public void setVin(String str) {
		this.vehicle.vin = str;
	}

	public void setEin(String str) {
		this.vehicle.ein = str;
	}

	public void setBoughtDate(String str) {
		this.vehicle.boughtDate = str;
	}

	public void setLicensePlate(String str) {
		this.vehicle.licensePlate = str;
	}

	public void setEmail(String str) {
		this.user.email = str;
	}

	public void setMobile(String str) {
		this.user.mobile = str;
	}

	public void setArea(String str) {
		this.user.area = str;
	}

	public void setSignature(String str) {
		this.user.signature = str;
	}

	public void setSex(String str) {
		this.user.sex = str;
	}

	public void setImei(String str) {
		this.terminal.imei = str;
	}

	public void setNickname(String str) {
		this.user.nickname = str;
	}

	public void setHead(String str) {
		this.user.head = str;
	}

	/**
	 * Replaces the whole settings object, so its html, carService and model parts come from sInfo,
	 * and getters such as getBuyUrl then depend on those parts being non-null.
	 */
	public void setSeting(SettingInfo sInfo) {
		this.setting = sInfo;
	}

	public void setTerminal(TerminalInfo tInfo) {
		this.terminal = tInfo;
	}

	/**
	 * The replacement must carry its own vehicleStyle, because the brand, model and style getters
	 * read through it.
	 */
	public void setVehicle(VehicleInfo vInfo) {
		this.vehicle = vInfo;
	}

	public void setVehicleStyle(VehicleStyleInfo vsInfo) {
		this.vehicle.vehicleStyle = vsInfo;
	}

	public String getBuyUrl() {
		return this.setting.html.buyUrl;
	}

	public String getPointsUrl() {
		return this.setting.html.pointsUrl;
	}

	public String getServiceUrl() {
		return this.setting.carService.serviceUrl;
	}

	public String getServiceName() {
		return this.setting.carService.serviceName;
	}

	/**
	 * The logo value is kept as text and read back as an int: empty or null gives 8, "12" gives
	 * 12, and non-numeric text makes Integer.valueOf throw NumberFormatException.
	 */
	public int getServiceLogoUrl() {
		if (TextUtils.isEmpty(setting.carService.serviceLogoUrl)) {
			return 8;
		} else {
			return Integer.valueOf(setting.carService.serviceLogoUrl);
		}
	}

	public String getCarService() {
		return this.setting.model.carService;
	}

	public String getInsure() {
		return this.setting.model.insure;
	}

	public String getYangchebao() {
		return this.setting.model.yangchebao;
	}

	public String getPoints() {
		// The two literals differ, so the test is false and the method returns
		// setting.model.points.
		if ("LC".equals("LT")) {
			return "false";
		}
		return this.setting.model.points;
	}

	public String getBoughtDate() {
		return this.vehicle.boughtDate;
	}

	public String getEin() {
		return this.vehicle.ein;
	}

	public String getLicensePlate() {
		return this.vehicle.licensePlate;
	}

	public String getVehicleId() {
		return this.vehicle.vehicleId;
	}

	public String getSignature() {
		return this.user.signature;
	}

	public String getEmail() {
		return this.user.email;
	}

	public String getMobile() {
		return this.user.mobile;
	}

	public String getUserId() {
		return this.user.userId;
	}

	public String getNickname() {
		return this.user.nickname;
	}

	public String getHead() {
		return this.user.head;
	}

	public String getImei() {
		return this.terminal.imei;
	}

	public String getCode() {
		return this.terminal.code;
	}

	public String getVin() {
		return this.vehicle.vin;
	}

	/**
	 * Reads through vehicle.vehicleStyle, which VehicleInfo's constructor creates but setVehicle
	 * or setVehicleStyle can replace.
	 */
	public String getBrandId() {
		return this.vehicle.vehicleStyle.brandId;
	}

	public String getBrandName() {
		return this.vehicle.vehicleStyle.brandName;
	}

	public String getModelId() {
		return this.vehicle.vehicleStyle.modelId;
	}

	public String getmUrl() {
		return this.vehicle.vehicleStyle.mUrl;
	}

	public String getModelName() {
		return this.vehicle.vehicleStyle.modelName;
	}

	public String getStyleId() {
		return this.vehicle.vehicleStyle.styleId;
	}

	public String getStyleName() {
		return this.vehicle.vehicleStyle.styleName;
	}

	public static class UserInfo extends BaseResponse {
	    public String area;
	    public String birthday;
	    public String email;
	    public String head;
	    public String mobile;
	    public String nickname;
	    public String sex;
	    public String signature;
	    public String userId;
	}

	public static class VehicleInfo extends BaseResponse {
	    public String boughtDate;
	    public String ein;
	    public String licensePlate;
	    public String vehicleId;
	    public String vin;
	    public VehicleStyleInfo vehicleStyle;

	    /**
	     * Creates the style object so the outer bean's style getters work on a freshly built
	     * vehicle.
	     */
	    public VehicleInfo() {
	        vehicleStyle = new VehicleStyleInfo();
	    }
	}

	public static class TerminalInfo extends BaseResponse {
	    public String code;
	    public String connectionStatus;
	    public String imei;
	    public String lastDataPackageTime;
	    public String terminalId;
	    public String terminalType;
	}

	/**系统设置*/
	public static class SettingInfo
		extends BaseResponse
	{

		public CarServiceInfo carService;
		public HtmlInfo html;
		public ModelInfo model;

		/**
		 * Fills all three parts so getBuyUrl, getServiceName, getInsure and similar getters can
		 * read them on a new instance.
		 */
		public SettingInfo()
		{
			model = new ModelInfo();
			carService = new CarServiceInfo();
			html = new HtmlInfo();
		}
	}

	public static class VehicleStyleInfo extends BaseResponse {
	    public String brandId;
	    public String brandName;
	    public String mUrl;
	    public String modelId;
	    public String modelName;
	    public String styleId;
	    public String styleName;
	}

	public static class CarServiceInfo extends BaseResponse {
	    /**
	     * Holds a number as text; getServiceLogoUrl parses it.
	     */
	    public String serviceLogoUrl;
	    public String serviceName;
	    public String serviceUrl;
	}

	public static class HtmlInfo extends BaseResponse {
	    public String buyUrl;
	    public String pointsUrl;
	    public String statUrl;
	}

	public static class ModelInfo extends BaseResponse {
	    public String carService;
	    public String insure;
	    public String points;
	    public String yangchebao;
	}
}
