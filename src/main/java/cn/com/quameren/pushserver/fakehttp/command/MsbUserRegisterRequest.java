/*
 * Holds the fields of a user registration request and tags it with the push-server request command
 * type (0x11) from CommandTypeConstrant. The four constructors differ in two ways. The String-key
 * variants derive the security key themselves through Server_Security, from the key plus the byte
 * forms of time and userId, while the byte[] variants store a key the caller has already computed.
 * Only the variants with a trailing String also fill sDeviceToken. Getters return the stored
 * arrays as they are, or convert them on each call into hex text, a short or byte arrays through
 * DataConvertUtil. Setters only replace fields and never recompute the security key.
 */
package cn.com.quameren.pushserver.fakehttp.command;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.util.DataConvertUtil;
import cn.com.quameren.pushserver.util.Server_Security;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class MsbUserRegisterRequest  extends BaseCommond {
	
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
	 * 请求检验码
	 */
	private byte[] securityKey;
	/**
	 * 时间戳
	 */
	private long time;
	/**
	 * 通道标识
	 */
	private byte channelKey;
	/**
	 * 标识用户终端的系统类型
	 */
	private byte deviceType;
	/**
	 * 标识用户终端的设备属性
	 */
	private byte deviceAttr;
	
	/**
	 * Device token as text, set only by the nine-argument constructors and setsDeviceToken; the
	 * eight-argument constructors leave it null.
	 */
	private String sDeviceToken;
	
	public MsbUserRegisterRequest(byte[] appKey, long userId,
			byte[] deviceToken, String pushSecurityKey, long time,
			byte channelKey, byte deviceType, byte deviceAttr) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_PUSH_SERVER_REQUEST);
		byte[] btime = DataConvertUtil.longToBytes(time);
		byte[] buserId = DataConvertUtil.longToBytes(userId);

		// The check value is derived from pushSecurityKey together with the byte forms of time and
		// userId, so it is tied to the values passed here; a later setTime or setUserId does not
		// rederive it.
		byte[] temp = Server_Security.getInstance()
				.genBoxServerManagerMd5SecurityKey(pushSecurityKey, btime,
						buserId);
		this.appKey = appKey;
		this.userId = userId;
		this.deviceToken = deviceToken;
		this.securityKey = temp;
		this.time = time;
		this.channelKey = channelKey;
		this.deviceType = deviceType;
		this.deviceAttr = deviceAttr;
	}
	
	public MsbUserRegisterRequest(byte[] appKey, long userId,
			byte[] deviceToken, String pushSecurityKey, long time,
			byte channelKey, byte deviceType, byte deviceAttr,String sDeviceToken) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_PUSH_SERVER_REQUEST);
		byte[] btime = DataConvertUtil.longToBytes(time);
		byte[] buserId = DataConvertUtil.longToBytes(userId);

		byte[] temp = Server_Security.getInstance()
				.genBoxServerManagerMd5SecurityKey(pushSecurityKey, btime,
						buserId);
		this.appKey = appKey;
		this.userId = userId;
		this.deviceToken = deviceToken;
		this.securityKey = temp;
		this.time = time;
		this.channelKey = channelKey;
		this.deviceType = deviceType;
		this.deviceAttr = deviceAttr;
		this.sDeviceToken=sDeviceToken;
	}

	/**
	 * Takes a security key that is already computed and stores the array reference as given,
	 * without deriving or checking it.
	 */
	public MsbUserRegisterRequest(byte[] appKey, long userId,
			byte[] deviceToken, byte[] securityKey, long time, byte channelKey,
			byte deviceType, byte deviceAttr) {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_PUSH_SERVER_REQUEST);
		this.appKey = appKey;
		this.userId = userId;
		this.deviceToken = deviceToken;
		this.securityKey = securityKey;
		this.time = time;
		this.channelKey = channelKey;
		this.deviceType = deviceType;
		this.deviceAttr = deviceAttr;
	}
	
	public MsbUserRegisterRequest(byte[] appKey, long userId,
			byte[] deviceToken, byte[] securityKey, long time, byte channelKey,
			byte deviceType, byte deviceAttr,String sDeviceToken) {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_PUSH_SERVER_REQUEST);
		this.appKey = appKey;
		this.userId = userId;
		this.deviceToken = deviceToken;
		this.securityKey = securityKey;
		this.time = time;
		this.channelKey = channelKey;
		this.deviceType = deviceType;
		this.deviceAttr = deviceAttr;
		this.sDeviceToken=sDeviceToken;
	}

	// ************************************************* Get methods
	// *************************************************
	public byte[] getAppKey() {
		return appKey;
	}

	/**
	 * Hex text is built from appKey on each call; the same conversion is used for deviceToken and
	 * securityKey.
	 */
	public String getAppKeyHex() {
		return DataConvertUtil.byte2hex(appKey);
	}

	/**
	 * Reads appKey as a short through DataConvertUtil, boxed into Short.
	 */
	public Short getAppKeyShort() {
		return DataConvertUtil.bytesToShort(appKey);
	}

	public byte getChannelKey() {
		return channelKey;
	}

	public byte getDeviceAttr() {
		return deviceAttr;
	}

	public byte[] getDeviceToken() {
		return deviceToken;
	}

	public String getDeviceTokenHex() {
		return DataConvertUtil.byte2hex(deviceToken);
	}

	public byte getDeviceType() {
		return deviceType;
	}

	public byte[] getSecurityKey() {
		return securityKey;
	}

	public String getSecurityKeyHex() {
		return DataConvertUtil.byte2hex(securityKey);
	}

	public long getTime() {
		return time;
	}

	/**
	 * Re-encodes time on each call, so it follows setTime, unlike securityKey.
	 */
	public byte[] getTimeByte() {
		return DataConvertUtil.longToBytes(time);
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * Uses the same longToBytes encoding that the String-key constructors feed into the security
	 * key.
	 */
	public byte[] getUserIdByte() {
		return DataConvertUtil.longToBytes(userId);
	}

	public String getsDeviceToken() {
		return sDeviceToken;
	}

	// ************************************************* Set methods
	// *************************************************
	public void setAppKey(byte[] appKey) {
		this.appKey = appKey;
	}

	public void setChannelKey(byte channelKey) {
		this.channelKey = channelKey;
	}

	public void setDeviceAttr(byte deviceAttr) {
		this.deviceAttr = deviceAttr;
	}

	public void setDeviceToken(byte[] deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setDeviceType(byte deviceType) {
		this.deviceType = deviceType;
	}

	public void setSecurityKey(byte[] securityKey) {
		this.securityKey = securityKey;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setsDeviceToken(String sDeviceToken) {
		this.sDeviceToken = sDeviceToken;
	}
}
