/*
 * Encodes commands with TCPEncoder and writes them through ConnectionToServer.send. It records
 * when the last non-heartbeat command went out so HeartBeat can tell how long the link has been
 * idle.
 */
package cn.com.quameren.pushserver.netlayer;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.applayer.command.HeartBeatCommond;
import cn.com.quameren.pushserver.applayer.decode.TCPEncoder;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.MessageLogger;

public class DataPacketWrite {
    private ConnectionToServer mPushServerSocketClient;
    private static DataPacketWrite mDataPacketWrite;
	/**
	 * Static and guarded by mLock because the heartbeat thread reads it while senders update it.
	 */
	private static long mLastSendPacketTime = System.currentTimeMillis();
	private static Object mLock = new Object();
	private static final String TAG = "DataPacketWrite";

	DataPacketWrite(ConnectionToServer connectClient)
	{
		this.mPushServerSocketClient = connectClient;
		mDataPacketWrite = this;
	}

	public static DataPacketWrite getDataPacketInstance()
	{
		if(mDataPacketWrite==null)
			throw new NullPointerException("socket is not connection to server");
		return mDataPacketWrite;
	}

	public static long getLastSendTime() {
		synchronized (mLock) {
			return mLastSendPacketTime;
		}
	}

	/**
	 * Synchronized on the instance so concurrent callers' frames are written one after another.
	 * The time is updated after send returns, which also happens when send dropped the data
	 * because the connection was down.
	 */
	public synchronized void sendDataPacket(BaseCommond baseCommond) throws CodecException{
		MessageLogger.i(TAG, "发送数据给服务器数据类型为="+baseCommond.getCmdType());
	    byte[] data = TCPEncoder.encode(baseCommond);
		mPushServerSocketClient.send(data);
		if (!(baseCommond instanceof HeartBeatCommond)) {// 排除心跳类型，不让其影响心跳时间
			synchronized (mLock) {
				mLastSendPacketTime = System.currentTimeMillis();
			}
		}
	}
}
