/*
 * Heartbeat acknowledgement command whose constructor fixes the type to TYPE_HEART_BEAT_ACK and
 * stores a one-byte ack code.
 */
package cn.com.quameren.pushserver.applayer.command;

/**
 * 响应服务端的心跳请求
 */
public class HeartBeatAckCommond extends BaseCommond {
	private byte ackCode;

	public HeartBeatAckCommond(byte ackCode) {
		setCmdType(TYPE_HEART_BEAT_ACK);
		this.ackCode = ackCode;
	}

	public byte getAckCode() {
		return ackCode;
	}

	public void setAckCode(byte ackCode) {
		this.ackCode = ackCode;
	}

}
