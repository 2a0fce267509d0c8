/*
 * Hashes a password with the app's MD5 helper; encode just returns MD5.md5(password).
 */
package cn.com.quameren.lecheng.carshop.login;

import cn.com.quameren.lecheng.carshop.util.MD5;

/**
 * 密码加密：与旧版登录相同的MD5，32位小写十六进制
 */
public class PasswordEncoder {

	public static String encode(String password) {
		return MD5.md5(password);
	}
}
