/*
 * Returns the stored login status (user, vehicle, terminal) straight from PreferenceStore.
 */
package cn.com.quameren.lecheng.carshop.util;

import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;

/**
 * 登录信息
 */
public class LoginUtil {

	/**
	 * 当前登录状态(用户、车辆、终端信息)
	 */
	public static LoginStatusBean getLoginStatus() {
		return PreferenceStore.getLoginStatus();
	}
}
