/*
 * Incoming push message typed TYPE_NOTIFY_PUSH. SendMessageToApp finds the listener through appKey
 * and passes categoryKey to it.
 */
package cn.com.quameren.pushserver.applayer.command;

/**
 * 服务端像应用发送消息的格式
 */
public class NotifyPushCommond extends BaseCommond {
	private short serialNum;
	private short appKey;
	private short categoryKey;
	/**
	 * The array is stored and returned by reference, so a change made through either side is seen
	 * by the other.
	 */
	private byte[] dataPacket;

	/**
	 * Argument order is appKey, categoryKey, serialNum, dataPacket; swapping the three shorts
	 * still compiles but fills the wrong fields.
	 */
	public NotifyPushCommond(short appKey, short categoryKey, short serialNum,
			byte[] dataPacket) {
		super.setCmdType(TYPE_NOTIFY_PUSH);
		this.appKey = appKey;
		this.categoryKey = categoryKey;
		this.serialNum = serialNum;
		this.dataPacket = dataPacket;
	}

	public short getAppKey() {
		return appKey;
	}

	public short getCategoryKey() {
		return categoryKey;
	}

	public byte[] getDataPacket() {
		return dataPacket;
	}

	public short getSerialNum() {
		return serialNum;
	}

	public void setAppKey(short appKey) {
		this.appKey = appKey;
	}

	public void setCategoryKey(short categoryKey) {
		this.categoryKey = categoryKey;
	}

	public void setDataPacket(byte[] dataPacket) {
		this.dataPacket = dataPacket;
	}

	public void setSerialNum(short serialNum) {
		this.serialNum = serialNum;
	}

}
