/*
 * Holds a push-server address reply: a status byte, IP and port as byte arrays, and a security key
 * kept as a String, tagged with the push-server response command type (0x22). Each constructor
 * reaches the no-argument one, which sets that type. The int and String forms first convert the IP
 * and port through IPv4ConvertUtil.
 */
package cn.com.quameren.pushserver.fakehttp.command;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.util.IPv4ConvertUtil;

public class PsAddressRouterResponse extends BaseCommond {
	private byte status;
	private byte[] ip;
	private byte[] port;
	/**
	 * Unlike MsbUserRegisterResponse, the key is kept as text and is not hex-decoded.
	 */
	private String pSecurityKey;

	public PsAddressRouterResponse() {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_PUSH_SERVER_RESPONSE);
	}

	/**
	 * Status-only reply; ip, port and pSecurityKey stay null.
	 */
	public PsAddressRouterResponse(byte status) {
		this();
		this.status = status;
	}

	public PsAddressRouterResponse(byte status, int ip, int port,
			String pSecurityKey) {
		this(status, IPv4ConvertUtil.intToBytes(ip),
				IPv4ConvertUtil.portToByte(port), pSecurityKey);
	}

	public PsAddressRouterResponse(byte status, String ip, int port,
			String pSecurityKey) {
		this(status, IPv4ConvertUtil.ipToBytesByInet(ip),
				IPv4ConvertUtil.portToByte(port), pSecurityKey);
	}

	public PsAddressRouterResponse(byte status, byte[] ip, byte[] port,
			String pSecurityKey) {
		this();
		this.status = status;
		this.ip = ip;
		this.port = port;
		this.pSecurityKey = pSecurityKey;
	}

	// ************************************** Get methods **************************************
	public byte[] getIp() {
		return ip;
	}

	public String getIpStr() {
		return IPv4ConvertUtil.bytesToIp(ip);
	}
	
	public byte[] getPort() {
		return port;
	}

	/**
	 * Decodes the stored port bytes back to an int through IPv4ConvertUtil.
	 */
	public int getPortInt() {
		return IPv4ConvertUtil.byteToPort(port);
	}

	public byte getStatus() {
		return status;
	}

	public String getpSecurityKey() {
		return pSecurityKey;
	}

	// ************************************** Set methods **************************************

	public void setIp(byte[] ip) {
		this.ip = ip;
	}

	public void setPort(byte[] port) {
		this.port = port;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public void setpSecurityKey(String pSecurityKey) {
		this.pSecurityKey = pSecurityKey;
	}

}
