package cn.com.quameren.pushserver.fakehttp.command;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.util.DataConvertUtil;
import cn.com.quameren.pushserver.util.Server_Security;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Push server address routing request, tagged COMMAND_TYPE_PUSH_SERVER_REQUEST (0x11): a 16-byte
 * security key, the 8-byte time and the device token.
 */
public class PsAddressRouterRequest extends BaseCommond {
	/**
	 * 请求检验码
	 */
	private byte[] securityKey;
	/**
	 * 时间戳
	 */
	private byte[] time;
	/**
	 * 用户终端的唯一标识
	 */
	private byte[] deviceToken;

	/**
	 * Derives securityKey as the MD5 of time + UTF-8 manager password + deviceToken
	 * (Server_Security.genPushServerManagerMd5SecurityKey).
	 */
	public PsAddressRouterRequest(String pushServerManagerPwd, byte[] time, byte[] deviceToken)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		// The key is computed before delegating, so a missing MD5 or UTF-8 support surfaces here
		// as a checked exception and no command is built.
		this(Server_Security.getInstance().genPushServerManagerMd5SecurityKey(pushServerManagerPwd, time, deviceToken),
				time, deviceToken);
	}

	/**
	 * Takes the key as it is and the device token as hex, as read from a received packet.
	 */
	public PsAddressRouterRequest(byte[] securityKey, byte[] time, String deviceToken) {
		// hex2byte throws IllegalArgumentException for an odd-length token, NumberFormatException
		// for a non-hex digit and NullPointerException for null.
		this(securityKey, time, DataConvertUtil.hex2byte(deviceToken));
	}

	private PsAddressRouterRequest(byte[] securityKey, byte[] time, byte[] deviceToken) {
		// Both public constructors end here, so the command type is always set; the arrays are
		// kept as passed, and the getters hand the same arrays back.
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_PUSH_SERVER_REQUEST);
		this.securityKey = securityKey;
		this.time = time;
		this.deviceToken = deviceToken;
	}

	public byte[] getSecurityKey() {
		return securityKey;
	}

	public byte[] getTime() {
		return time;
	}

	public byte[] getDeviceToken() {
		return deviceToken;
	}
}
