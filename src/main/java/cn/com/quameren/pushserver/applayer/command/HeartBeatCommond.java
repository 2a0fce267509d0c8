/*
 * Heartbeat request command typed TYPE_HREAT_BREAT that carries a short heartbeat value.
 */
package cn.com.quameren.pushserver.applayer.command;

/**
 * 心跳请求  发送心跳时请求
 */
public class HeartBeatCommond extends BaseCommond {
	
	/**
	 * The constructor always replaces this -1 initial value with its argument.
	 */
	private short heartBeat = -1;
	
    public HeartBeatCommond(short heartBeat){
    	super.setCmdType(TYPE_HREAT_BREAT);
		this.heartBeat = heartBeat;
    }

	public short getHeartBeat() {
		return heartBeat;
	}

	public void setHeartBeat(short heartBeat) {
		this.heartBeat = heartBeat;
	}
    
}
