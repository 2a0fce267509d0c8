/*
 * Reply to a pipe creation request, typed TYPE_PIPE_CREATE_ACK, that carries a one-byte ack code
 * and a serial number, both set in the constructor.
 */
package cn.com.quameren.pushserver.applayer.command;

/**
 * 请求管道的响应
 */
public class PipeCreateAckCommond extends BaseCommond{
	private byte ackCode;
	private short serialNum;
	
	public PipeCreateAckCommond(byte ackCode, short serialNum) {
		super.setCmdType(TYPE_PIPE_CREATE_ACK);
		this.ackCode = ackCode;
		this.serialNum = serialNum;
	}

	public byte getAckCode() {
		return ackCode;
	}

	public short getSerialNum() {
		return serialNum;
	}

	public void setAckCode(byte ackCode) {
		this.ackCode = ackCode;
	}

	public void setSerialNum(short serialNum) {
		this.serialNum = serialNum;
	}
	
}
