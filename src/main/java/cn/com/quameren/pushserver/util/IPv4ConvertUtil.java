package cn.com.quameren.pushserver.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * IPv4地址和端口与字节之间的转换: an address is 4 bytes and a port 2 bytes, both big-endian, as
 * the router and message box answers carry them.
 */
public class IPv4ConvertUtil {

	public static byte[] intToBytes(int ip) {
		return DataConvertUtil.intToBytes(ip);
	}

	/**
	 * "a.b.c.d" 转为4个字节; null if the text is no address
	 */
	public static byte[] ipToBytesByInet(String ip) {
		try {
			// getByName also accepts host names and may look them up, and an IPv6 literal gives 16
			// bytes, not 4.
			return InetAddress.getByName(ip).getAddress();
		} catch (UnknownHostException e) {
			MessageLogger.e("IPv4ConvertUtil", e);
			return null;
		}
	}

	public static String bytesToIp(byte[] ip) {
		return (ip[0] & 0xFF) + "." + (ip[1] & 0xFF) + "." + (ip[2] & 0xFF) + "." + (ip[3] & 0xFF);
	}

	public static byte[] portToByte(int port) {
		// Only the low 16 bits are kept: 8080 gives {0x1F, 0x90}, and 65536 gives {0, 0}.
		return new byte[]{(byte) (port >> 8), (byte) port};
	}

	public static int byteToPort(byte[] port) {
		// The masks keep ports of 32768 and above positive: {0x80, 0x00} gives 32768.
		return ((port[0] & 0xFF) << 8) | (port[1] & 0xFF);
	}
}
