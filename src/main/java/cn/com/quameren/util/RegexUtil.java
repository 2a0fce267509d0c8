/*
 * Checks input against fixed regular expressions with Pattern.matches, which needs the whole
 * string to match, not just a part of it.
 */
package cn.com.quameren.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtil {

	/**
	 * 手机号：1开头的11位数字
	 */
	private static final String MOBILE = "1\\d{10}";

	/**
	 * 只含字母和数字
	 */
	private static final String LETTERS_AND_DIGITS = "[A-Za-z0-9]+";

	/**
	 * 整个字符串匹配正则时返回true
	 */
	public static boolean matches(String input, String regex) {
		// A null input makes the matcher throw NullPointerException.
		return Pattern.matches(regex, input);
	}

	public static boolean isMobile(String input) {
		// "12345678901" passes, while "123" and "22345678901" fail.
		return matches(input, MOBILE);
	}

	public static boolean isPhoneNumber(String input) {
		return isMobile(input);
	}

	/**
	 * 车牌号、发动机号等输入只能是字母和数字
	 */
	public static boolean isValidInput(String input) {
		return matches(input, LETTERS_AND_DIGITS);
	}
}
