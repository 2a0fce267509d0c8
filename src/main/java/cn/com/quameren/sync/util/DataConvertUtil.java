package cn.com.quameren.sync.util;

/**
 * 字节与十六进制字符串、数值之间的转换: the same conversions as the push layer's DataConvertUtil,
 * to which these hand on (numbers big-endian, byte2hex in upper case).
 */
public class DataConvertUtil {

	/**
	 * These methods only forward: results and exceptions (odd length, null) are those of the
	 * push-layer methods.
	 */
	public static String byte2hex(byte[] b) {
		return cn.com.quameren.pushserver.util.DataConvertUtil.byte2hex(b);
	}

	public static byte[] hex2byte(String hex) {
		return cn.com.quameren.pushserver.util.DataConvertUtil.hex2byte(hex);
	}

	/**
	 * Returns null for null or empty input, as the push-layer method does.
	 */
	public static byte[] hexStringToBytes(String hexString) {
		return cn.com.quameren.pushserver.util.DataConvertUtil.hexStringToBytes(hexString);
	}

	public static byte[] shortToBytes(short s) {
		return cn.com.quameren.pushserver.util.DataConvertUtil.shortToBytes(s);
	}

	public static byte[] longToBytes(long l) {
		return cn.com.quameren.pushserver.util.DataConvertUtil.longToBytes(l);
	}
}
