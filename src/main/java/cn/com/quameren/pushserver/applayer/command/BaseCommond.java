/*
 * Base for every protocol command: holds a one-byte type code that each subclass constructor sets,
 * a client id, and the type code constants the subclasses choose from.
 */
package cn.com.quameren.pushserver.applayer.command;

/**
 * 应用层协议的跟类
 */
public class BaseCommond {
	/**
	 * Stays 0 until setBelongClientId is called, because no subclass constructor sets it.
	 */
	private int belongClientId;
	private byte cmdType;

	// 心跳请求
	public final static byte TYPE_HREAT_BREAT = 0x21;
	// 心跳请求的响应
	public final static byte TYPE_HEART_BEAT_ACK = 0x22;

	// 请求管道
	public final static byte TYPE_PIPE_CREATE = 0x11;
	// 请求管道的响应
	public final static byte TYPE_PIPE_CREATE_ACK = 0x12;
	// 管道关闭
	public final static byte TYPE_PIPE_CLOSE = 0x40;

	// 消息推送（服务端向移动设备发送消息）
	public final static byte TYPE_NOTIFY_PUSH = 0x61;
	// 消息推送的确认
	public final static byte TYPE_NOTIFY_PUSH_ACK = 0x62;

	public int getBelongClientId() {
		return belongClientId;
	}

	public byte getCmdType() {
		return cmdType;
	}

	public void setBelongClientId(int belongClientId) {
		this.belongClientId = belongClientId;
	}

	public void setCmdType(byte cmdType) {
		this.cmdType = cmdType;
	}

}
