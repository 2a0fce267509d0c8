/*
 * Push acknowledgement typed TYPE_NOTIFY_PUSH_ACK that carries only the serial number of the push
 * being acknowledged.
 */
package cn.com.quameren.pushserver.applayer.command;

/**
 * 会送消息的确认
 */
public class NotifyPushAckCommond extends BaseCommond{
	private short serialNum;
	public NotifyPushAckCommond(short serialNum){
		super.setCmdType(TYPE_NOTIFY_PUSH_ACK);
		this.serialNum = serialNum;
	}
	
	public short getSerialNum() {
		return serialNum;
	}
	public void setSerialNum(short serialNum) {
		this.serialNum = serialNum;
	}
}
