/*
 * Keeps the connection alive with a daemon thread that wakes every 180 seconds and sends a
 * heartbeat when no other command has gone out for at least SEND_HEART_PACKET_INTERVAL seconds.
 * The constructor registers it with the current DataPacketRead for type 0x22, so acknowledgments
 * arrive through onReceiveMessage on the reader thread. Depending on its code, an ack is only
 * logged, triggers a network-state notification or starts a reconnect.
 */
package cn.com.quameren.pushserver.netlayer;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.applayer.command.HeartBeatAckCommond;
import cn.com.quameren.pushserver.applayer.command.HeartBeatCommond;
import cn.com.quameren.pushserver.netlayer.imp.MessageReceiver;
import cn.com.quameren.pushserver.netlayer.netstate.NetStateReceiver;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.MessageLogger;

public class HeartBeat implements MessageReceiver {

	private static final String TAG = "HeartBeat";
	/**
	 * One shared command object; sendHeartBeatCommand sets its status before each send.
	 */
	private static final HeartBeatCommond mHeartCommond;
	public static int SEND_HEART_PACKET_INTERVAL = 180 ; // seconds
	public static int SLEEP_INTERVAL = 36 * 1000 ;
	private boolean mThreadOnGonging = false;
	private Thread mSendHeartPacketThread ;
	private SendHeartTask mSendHeartPacketTask ;

	static {
		mHeartCommond = new HeartBeatCommond((short) 1);
	}
	boolean mIsReceivedMessage = false;
	private int mNoReceiveAckCount = 0;
	
	public HeartBeat(){
		DataPacketRead.getInstance().addMessageDispatcher(((byte) 0x22),this);
	}
	
	private void handleHeartACKMessage(HeartBeatAckCommond baseCommond) {
		mIsReceivedMessage = true;
		// Any other code only marks that an acknowledgment arrived.
		switch (baseCommond.getAckCode()) {
		case 32:
			MessageLogger.i(TAG, "心跳包正常确认-");
			break;
			
		case 66:
			NetStateReceiver.notifyNetChange();
			break;
			
		case 64:
			ConnectionManager.getInstance().startReConnectServer();
			MessageLogger.i(TAG, "收到心跳包异常--链接异常(比如pushserver正在关闭)，客户端收到此指令需要重新创建链接-");
			break;	
		}
		
	}
	
	public static void sendHeartBeatCommand(short status) {
		mHeartCommond.setHeartBeat(status);
		try {
			DataPacketWrite.getDataPacketInstance().sendDataPacket(mHeartCommond);
		} catch (CodecException e) {
			e.printStackTrace();
		}
	} 
	
	@Override
	public void onReceiveMessage(BaseCommond baseCommond) {
		// Relies on every command dispatched here being a HeartBeatAckCommond; anything else
		// throws ClassCastException on the reader thread.
		handleHeartACKMessage((HeartBeatAckCommond) baseCommond);
	}
	
	void startSendHeartTask() {
		// mThreadOnGonging keeps a second call from starting another thread until
		// stopSendHeartTask clears it.
		if(!mThreadOnGonging) {
			try {
				mIsReceivedMessage = true;
				mNoReceiveAckCount = 0;
				mSendHeartPacketTask = new SendHeartTask();
				mSendHeartPacketThread = new Thread(mSendHeartPacketTask) ;
				mSendHeartPacketThread.setDaemon(true) ;
	            mSendHeartPacketThread.start() ;
	            mThreadOnGonging = true;
			} catch (IllegalThreadStateException e) {
				
			}
		}
	}
	
	void stopSendHeartTask() {
		if(mSendHeartPacketTask != null && mSendHeartPacketThread != null) {
			mSendHeartPacketTask.mIsStopThread = true;
			mSendHeartPacketThread.interrupt();
		    mNoReceiveAckCount = 0;
		}
		mThreadOnGonging = false;
	}

	private class SendHeartTask implements Runnable {
		
		boolean mIsStopThread;

		SendHeartTask() {
			mIsStopThread = false;
		}
		
		@Override
		public void run() {
			while(!mIsStopThread) {
				MessageLogger.i(TAG, "发送心跳包，当前时差=="+(System.currentTimeMillis()-DataPacketWrite.getLastSendTime())/1000+"  threadname="+Thread.currentThread().getName());
				// Five sleeps of SLEEP_INTERVAL give 180 s per cycle; an interrupt from
				// stopSendHeartTask ends the sleeps early so the stop flag is checked at once.
				for (int i = 0; i < 5; i++) {
					try {
						Thread.sleep(SLEEP_INTERVAL);
					} catch (InterruptedException e) {
						break;
					}
				}
				if (this.mIsStopThread) {
					MessageLogger.d(TAG,"stop heartbeat thread");
					return;
				}
				// if at least SEND_HEART_PACKET_INTERVAL seconds have passed since the last packet was sent
				if ((System.currentTimeMillis() - DataPacketWrite.getLastSendTime()) / 1000 >= SEND_HEART_PACKET_INTERVAL) {
					// Heartbeats do not update the last send time, so once the link is idle one
					// goes out every cycle. For example, an app packet sent 100 s before a wake-up
					// skips that cycle, and the heartbeat goes out at the next wake-up, 280 s
					// after the packet.
					HeartBeat.sendHeartBeatCommand((short) -1);
					MessageLogger.i(TAG,"开始发心跳包");
					mIsReceivedMessage = false;
				} else {
					MessageLogger.d(TAG,"<SEND_HEART_PACKET_INTERVAL");
				}
			}
		}
	}
}
