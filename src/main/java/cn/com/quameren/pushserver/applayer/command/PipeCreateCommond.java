/*
 * Pipe creation request carrying a security key, a serial number, a device token and timestamp
 * bytes. One constructor takes a ready-made key. The other derives the key as the MD5 of the
 * timestamp, the decoded app key and the device token, joined in that order; SendCommandToServer
 * uses this second constructor. Hex and long accessors convert the stored byte arrays back through
 * DataConvertUtil.
 */
package cn.com.quameren.pushserver.applayer.command;

import cn.com.quameren.pushserver.util.CryptUtil;
import cn.com.quameren.pushserver.util.DataConvertUtil;

import java.security.NoSuchAlgorithmException;

/**
 * 创建管道的请求格式
 */
public class PipeCreateCommond extends BaseCommond {
	private byte[] pSecurityKey;
	private short serialNum;
	private byte[] deviceToken;
	private byte[] time;

	public PipeCreateCommond(byte[] pSecurityKey, short serialNum,byte[] deviceToken,byte[] time) {
		super.setCmdType(TYPE_PIPE_CREATE);
		this.pSecurityKey = pSecurityKey;
		this.serialNum = serialNum;
		this.deviceToken = deviceToken;
		this.time = time;
	}
	
	public PipeCreateCommond(String appKey, short serialNum,byte[] deviceToken,byte[] time) throws NoSuchAlgorithmException {
		// appKey must be a hex string because it is decoded to bytes before hashing; a null time
		// or deviceToken throws NullPointerException in the length sum below.
		byte[] appKeyByte = DataConvertUtil.hex2byte(appKey);
		int arrayLeng = time.length+appKeyByte.length+deviceToken.length;
		byte[] tempByte = new byte[arrayLeng];
		// 时间 + appKey + deviceToken 拼接后取MD5作为安全码
		System.arraycopy(time, 0, tempByte, 0, time.length);
		// The offsets place time at 0, appKey right after it and the token after both; for
		// example, 3 time bytes and 2 key bytes put the token at offset 5 in a buffer of 5 plus
		// the token length.
		System.arraycopy(appKeyByte, 0, tempByte, time.length, appKeyByte.length);
		System.arraycopy(deviceToken, 0, tempByte, time.length + appKeyByte.length, deviceToken.length);
		byte[] pSecurityKey = CryptUtil.getInstance().encryptToMD5(tempByte);
		// Type and fields are set only after hashing succeeds, so a NoSuchAlgorithmException ends
		// construction before any field is assigned.
		super.setCmdType(TYPE_PIPE_CREATE);
		this.pSecurityKey = pSecurityKey;
		this.serialNum = serialNum;
		this.deviceToken = deviceToken;
		this.time = time;
	}

	public byte[] getDeviceToken() {
		return deviceToken;
	}
	
	public String getDeviceTokenHex(){
		return DataConvertUtil.byte2hex(deviceToken);
	}

	public short getSerialNum() {
		return serialNum;
	}

	public byte[] getTime() {
		return time;
	}
	
	/**
	 * Reverses the long-to-bytes conversion that SendCommandToServer applies to the current time.
	 */
	public long getTimeLong(){
		return DataConvertUtil.bytesToLong(time);
	}

	public byte[] getpSecurityKey() {
		return pSecurityKey;
	}

	public String getpSecurityKeyHex() {
		return DataConvertUtil.byte2hex(pSecurityKey);
	}

	public void setDeviceToken(byte[] deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setSerialNum(short serialNum) {
		this.serialNum = serialNum;
	}

	public void setTime(byte[] time) {
		this.time = time;
	}

	public void setpSecurityKey(byte[] pSecurityKey) {
		this.pSecurityKey = pSecurityKey;
	}

}
