/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as 32 lowercase hex
 * characters.
 */
package cn.com.quameren.lecheng.carshop.util;

import java.security.MessageDigest;

/**
 * MD5摘要，结果为32位小写十六进制
 */
public class MD5 {

	public static String md5(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte b : bytes) {
				// b & 0xff turns the signed byte into 0..255, so %02x always prints two digits;
				// byte -1 becomes 255 and prints ff. A null text throws inside the try and leaves
				// as IllegalStateException.
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (Exception e) {
			// MD5与UTF-8在所有平台上都存在
			throw new IllegalStateException(e);
		}
	}
}
