/*
 * Carries the reply to a registration request: a status byte and, when present, an IP address,
 * port and security key, all stored as byte arrays and tagged with the push-server response
 * command type (0x22). The int and String constructors convert their inputs through
 * IPv4ConvertUtil and DataConvertUtil and hand off to the byte[] constructor, and the getters
 * convert the stored bytes back.
 */
package cn.com.quameren.pushserver.fakehttp.command;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.util.DataConvertUtil;
import cn.com.quameren.pushserver.util.IPv4ConvertUtil;

public class MsbUserRegisterResponse extends BaseCommond {
	private byte[] ip;
	private byte[] port;
	private byte[] bSecurityKey;
	private byte status;

	/**
	 * Status-only form; ip, port and bSecurityKey stay null.
	 */
	public MsbUserRegisterResponse(byte status) {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_PUSH_SERVER_RESPONSE);
		this.status = status;
	}

	/**
	 * bSecurityKey arrives as hex text and is stored decoded to bytes; getbSecurityKeyStr turns it
	 * back into hex.
	 */
	public MsbUserRegisterResponse(byte status, int bip, int port,
			String bSecurityKey) {
		this(status, IPv4ConvertUtil.intToBytes(bip),
				IPv4ConvertUtil.portToByte(port),
				DataConvertUtil.hex2byte(bSecurityKey));
	}

	public MsbUserRegisterResponse(byte status, String bip, int port,
			String bSecurityKey) {
		this(status, IPv4ConvertUtil.ipToBytesByInet(bip),
				IPv4ConvertUtil.portToByte(port),
				DataConvertUtil.hex2byte(bSecurityKey));
	}
	
	public MsbUserRegisterResponse(byte status, byte[] ip, byte[] port,
			byte[] bSecurityKey) {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_PUSH_SERVER_RESPONSE);
		this.status = status;
		this.ip = ip;
		this.port = port;
		this.bSecurityKey = bSecurityKey;
	}

	// **************************************************** Get methods **************************************************
	public byte[] getIp() {
		return ip;
	}

	/**
	 * Formats the stored IP bytes as text through IPv4ConvertUtil.
	 */
	public String getIpStr() {
		return IPv4ConvertUtil.bytesToIp(ip);
	}

	public byte[] getPort() {
		return port;
	}
	
	public int getPortInt() {
		return IPv4ConvertUtil.byteToPort(port);
	}

	public byte getStatus() {
		return status;
	}

	public byte[] getbSecurityKey() {
		return bSecurityKey;
	}
	
	public String getbSecurityKeyStr() {
		return DataConvertUtil.byte2hex(bSecurityKey);
	}
	
	// **************************************************** Set methods **************************************************
	public void setIp(byte[] ip) {
		this.ip = ip;
	}

	public void setPort(byte[] port) {
		this.port = port;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public void setbSecurityKey(byte[] bSecurityKey) {
		this.bSecurityKey = bSecurityKey;
	}
}
