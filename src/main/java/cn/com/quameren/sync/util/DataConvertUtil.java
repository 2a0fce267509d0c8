package cn.com.quameren.sync.util;

/**
 * 字节与十六进制字符串、数值之间的转换, the same conversions as the push layer's
 * DataConvertUtil: numbers big-endian, byte2hex in upper case.
 */
public class DataConvertUtil {

	/**
	 * 字节数组转为十六进制字符串(大写)
	 */
	public static String byte2hex(byte[] b) {
		StringBuilder hs = new StringBuilder(b.length * 2);
		for (int n = 0; n < b.length; n++) {
			String stmp = Integer.toHexString(b[n] & 0xFF);
			if (stmp.length() == 1) {
				hs.append('0');
			}
			hs.append(stmp);
		}
		return hs.toString().toUpperCase();
	}

	/**
	 * 十六进制字符串转为字节数组; the length must be even
	 */
	public static byte[] hex2byte(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("长度不是偶数: " + hex);
		}
		byte[] b = new byte[hex.length() / 2];
		for (int n = 0; n < b.length; n++) {
			b[n] = (byte) Integer.parseInt(hex.substring(2 * n, 2 * n + 2), 16);
		}
		return b;
	}

	/**
	 * 十六进制字符串(大小写均可)转为字节数组; null for null or empty input
	 */
	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		return hex2byte(hexString.toUpperCase());
	}

	public static byte[] shortToBytes(short s) {
		return new byte[]{(byte) (s >> 8), (byte) s};
	}

	public static byte[] longToBytes(long l) {
		byte[] b = new byte[8];
		for (int i = 0; i < 8; i++) {
			b[i] = (byte) (l >> (56 - 8 * i));
		}
		return b;
	}
}
