/*
 * Validates input through RegexUtil: mobile numbers with its built-in check, and passwords against
 * a regex the caller supplies.
 */
package cn.com.quameren.lecheng.carshop.util;

import cn.com.quameren.util.RegexUtil;

/**
 * 输入校验
 */
public class RegUtil {

	/**
	 * 手机号校验
	 */
	public static boolean validateMobileNum(String mobile) {
		return RegexUtil.isMobile(mobile);
	}

	/**
	 * 密码按给定正则校验
	 */
	public static boolean validatePassword(String password, String regex) {
		return RegexUtil.matches(password, regex);
	}
}
