package cn.com.quameren.lecheng.carshop.login.requests;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**系统设置*/
public class LoginStatusBean$SettingInfo
	extends BaseResponse
{

	public LoginStatusBean$CarServiceInfo carService;
	public LoginStatusBean$HtmlInfo html;
	public LoginStatusBean$ModelInfo model;

	/**
	 * The three parts are created up front, so a fresh settings object never leaves them null for
	 * the getters that read through it.
	 */
	public LoginStatusBean$SettingInfo()
	{
		model = new LoginStatusBean$ModelInfo();
		carService = new LoginStatusBean$CarServiceInfo();
		html = new LoginStatusBean$HtmlInfo();
	}
}
