/*
 * Builds and holds a request to close a user's push service, tagged with the close-request command
 * type (0x40). The high-level constructor turns a short app key, a hex device token and a text
 * secret into their byte forms and computes the MD5 check value itself; the byte[] constructor
 * stores ready-made arrays. Getters offer hex, short and byte views of the stored fields, and
 * toString prints all of them in one line.
 */
package cn.com.quameren.pushserver.fakehttp.command;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.util.CryptUtil;
import cn.com.quameren.pushserver.util.DataConvertUtil;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class MsbUserUnRegisterRequest extends BaseCommond {
	/**
	 * App的标识： API KEY
	 */
	private byte[] appKey;
	/**
	 * 用户标识： user id
	 */
	private long userId;
	/**
	 * 用户终端的唯一标识
	 */
	private byte[] deviceToken;
	/**
	 * 标识用户终端的设备类型
	 */
	private byte deviceType;
	/**
	 * 请求检验码
	 */
	private byte[] bSecurityKey;
	/**
	 * 时间戳
	 */
	private long time;
	/**
	 * 状态
	 */
	private byte status;

	public MsbUserUnRegisterRequest(short appKey, long userId,
			String deviceToken, byte deviceType, String PushServerSecurityKey,
			long time, byte status) throws UnsupportedEncodingException,
			NoSuchAlgorithmException {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_CLOSE_PS_REQUEST);
		// The secret is encoded as UTF-8, so the MD5 input does not depend on the platform's
		// default charset.
		byte[] securityKey = PushServerSecurityKey.getBytes("UTF-8");
		byte[] btime = DataConvertUtil.longToBytes(time);
		byte[] buserId = DataConvertUtil.longToBytes(userId);

		// The buffer layout is time, then secret, then userId; the copies below hard-code offset 8
		// for the secret, so this layout holds only when longToBytes returns 8 bytes. With a
		// 3-byte secret, src is 8 + 3 + 8 = 19 bytes and userId starts at index 11.
		byte[] src = new byte[btime.length + securityKey.length
				+ buserId.length];

		// 合并新的byte数组：时间戳 + 密钥 + userId
		System.arraycopy(btime, 0, src, 0, btime.length);
		System.arraycopy(securityKey, 0, src, 8, securityKey.length);
		System.arraycopy(buserId, 0, src, securityKey.length + 8,
				buserId.length);

		CryptUtil util = CryptUtil.getInstance();

		// The MD5 digest of the buffer is what ends up in bSecurityKey; the secret itself is not
		// stored.
		byte[] tmp = util.encryptToMD5(src);

		this.appKey = DataConvertUtil.shortToBytes(appKey);
		this.userId = userId;
		// deviceToken is parsed from hex text, and getDeviceTokenHex turns it back with
		// bytesToHexString.
		this.deviceToken = DataConvertUtil.hexStringToBytes(deviceToken);
		this.deviceType = deviceType;
		this.bSecurityKey = tmp;
		this.time = time;
		this.status = status;
	}

	public MsbUserUnRegisterRequest(byte[] appKey, long userId,
			byte[] deviceToken, byte deviceType, byte[] bSecurityKey,
			long time, byte status) {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_CLOSE_PS_REQUEST);
		this.appKey = appKey;
		this.userId = userId;
		this.deviceToken = deviceToken;
		this.deviceType = deviceType;
		this.bSecurityKey = bSecurityKey;
		this.time = time;
		this.status = status;
	}

	// *********************************************** Get methods ***********************************************

	public byte[] getAppKey() {
		return appKey;
	}

	public String getAppKeyHex() {
		return DataConvertUtil.byte2hex(appKey);
	}

	public short getAppKeyShort() {
		return DataConvertUtil.bytesToShort(appKey);
	}

	public byte[] getDeviceToken() {
		return deviceToken;
	}

	public String getDeviceTokenHex() {
		return DataConvertUtil.bytesToHexString(deviceToken);
	}

	public byte getDeviceType() {
		return deviceType;
	}

	public byte getStatus() {
		return status;
	}

	public long getTime() {
		return time;
	}

	public byte[] getTimeByte() {
		return DataConvertUtil.longToBytes(time);
	}

	public long getUserId() {
		return userId;
	}

	public byte[] getUserIdByte() {
		return DataConvertUtil.longToBytes(userId);
	}

	public byte[] getbSecurityKey() {
		return bSecurityKey;
	}

	public String getbSecurityKeyStr() {
		return DataConvertUtil.byte2hex(bSecurityKey);
	}

	// *********************************************** Set methods ***********************************************

	public void setAppKey(byte[] appKey) {
		this.appKey = appKey;
	}

	public void setDeviceToken(byte[] deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setDeviceType(byte deviceType) {
		this.deviceType = deviceType;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * This overload decodes the userId from its byte form through DataConvertUtil.bytesToLong.
	 */
	public void setUserId(byte[] buserId) {
		this.userId = DataConvertUtil.bytesToLong(buserId);
	}

	public void setbSecurityKey(byte[] bSecurityKey) {
		this.bSecurityKey = bSecurityKey;
	}

	// *********************************************** toString ***********************************************

	@Override
	public String toString() {
		// Shows appKey as a short and the token and key as hex, so the byte fields print readably.
		return " 关闭服务请求包:   cmdType=" + getCmdType() + " appkey=" + getAppKeyShort()
				+ " userId="  + userId + " deviceToken=" + getDeviceTokenHex()
				+ " deviceType=" + deviceType + " bSecurityKey="
				+ getbSecurityKeyStr() + " time=" + time + " status=" + status;
	}

}
