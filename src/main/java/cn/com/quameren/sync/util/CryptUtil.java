/*
 * MD5 digests for the sync layer: a single shared instance turns bytes into a 16-byte digest, and
 * text into that digest written as 32 upper-case hex characters.
 */
package cn.com.quameren.sync.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具, the MD5 part of the push layer's CryptUtil.
 */
public class CryptUtil {

	private static CryptUtil instance = new CryptUtil();

	private CryptUtil() {
	}

	public static CryptUtil getInstance() {
		return instance;
	}

	/**
	 * 生成文本的MD5摘要串(十六进制); "" for null
	 */
	public String encryptToMD5(String str) throws NoSuchAlgorithmException {
		if (str != null) {
			// getBytes() uses the platform default charset, so the digest of non-ASCII text
			// depends on that charset.
			return DataConvertUtil.byte2hex(encryptToMD5(str.getBytes()));
		} else {
			return "";
		}
	}

	/**
	 * MD5摘要, 16 bytes
	 */
	public byte[] encryptToMD5(byte[] bytes) throws NoSuchAlgorithmException {
		// A new MessageDigest is made on each call, so concurrent callers never share digest
		// state.
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(bytes);
		return md5.digest();
	}
}
