package cn.com.quameren.pushserver.util;

/**
 * 字节与十六进制字符串、数值之间的转换. Numbers are written and read big-endian (network byte
 * order), the order every frame of the push protocol uses for its length and fields.
 */
public class DataConvertUtil {

	/**
	 * 字节数组转为十六进制字符串(大写), for example {0x0a, (byte) 0xff} gives "0AFF"
	 */
	public static String byte2hex(byte[] b) {
		StringBuilder hs = new StringBuilder(b.length * 2);
		for (int n = 0; n < b.length; n++) {
			// The & 0xFF stops sign extension: (byte) 0xff gives "ff", not "ffffffff".
			String stmp = Integer.toHexString(b[n] & 0xFF);
			// A single-digit value is padded, so 0x0a gives "0a" and every byte takes two
			// characters.
			if (stmp.length() == 1) {
				hs.append('0');
			}
			hs.append(stmp);
		}
		// The result is upper case; bytesToHexString gives lower case for the same bytes.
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
			// Two hex digits give 0 to 255 and the cast wraps the top half: "FF" is 255 and is
			// stored as -1.
			b[n] = (byte) Integer.parseInt(hex.substring(2 * n, 2 * n + 2), 16);
		}
		return b;
	}

	/**
	 * 字节数组转为十六进制字符串(小写); null for null or empty input
	 */
	public static String bytesToHexString(byte[] src) {
		// Empty input gives null here, where byte2hex returns an empty string.
		if (src == null || src.length <= 0) {
			return null;
		}
		StringBuilder stringBuilder = new StringBuilder(src.length * 2);
		for (int i = 0; i < src.length; i++) {
			String hv = Integer.toHexString(src[i] & 0xFF);
			if (hv.length() < 2) {
				// append(int) writes the digit character '0', the same padding as in byte2hex.
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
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
		// The high byte comes first: 0x1234 gives {0x12, 0x34}.
		return new byte[]{(byte) (s >> 8), (byte) s};
	}

	/**
	 * 读取前2个字节
	 */
	public static short bytesToShort(byte[] b) {
		// Only b[0] and b[1] are read; {0xFF, 0xFF} gives -1 because of the cast back to short,
		// and a shorter array throws.
		return (short) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF));
	}

	public static byte[] intToBytes(int i) {
		return new byte[]{(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i};
	}

	/**
	 * 读取前4个字节
	 */
	public static int bytesToInt(byte[] b) {
		// For example {0, 0, 1, 0} gives 256; bytes beyond the fourth are ignored.
		return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
	}

	public static byte[] longToBytes(long l) {
		byte[] b = new byte[8];
		for (int i = 0; i < 8; i++) {
			// i = 0 shifts by 56, so the most significant byte is written first.
			b[i] = (byte) (l >> (56 - 8 * i));
		}
		return b;
	}

	/**
	 * 读取前8个字节
	 */
	public static long bytesToLong(byte[] b) {
		long l = 0;
		for (int i = 0; i < 8; i++) {
			// Each byte is masked before it is ORed in, otherwise a negative byte would set all
			// the upper bits.
			l = (l << 8) | (b[i] & 0xFF);
		}
		return l;
	}
}
