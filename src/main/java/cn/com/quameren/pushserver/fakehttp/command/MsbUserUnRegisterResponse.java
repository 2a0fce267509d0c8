/*
 * Close-service reply holding a single ack code, tagged with the close-response command type
 * (0x41); toString prints only that code.
 */
package cn.com.quameren.pushserver.fakehttp.command;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;

public class MsbUserUnRegisterResponse extends BaseCommond {
	/**
	 * 标识 ACK 应答码
	 */
	private byte ackCode;

	/**
	 * Sets the command type before storing the code, so each instance starts with cmdType 0x41.
	 */
	public MsbUserUnRegisterResponse(byte ackCode) {
		super.setCmdType(CommandTypeConstrant.COMMAND_TYPE_CLOSE_PS_RESPONSE);
		this.ackCode = ackCode;
	}

	// *********************************************** Get methods ***********************************************

	public byte getAckCode() {
		return ackCode;
	}

	// *********************************************** Set methods ***********************************************

	public void setAckCode(byte ackCode) {
		this.ackCode = ackCode;
	}

	// *********************************************** toString ***********************************************

	@Override
	public String toString() {
		return " 关闭服务响应包:   ackCode=" + ackCode;
	}

}
