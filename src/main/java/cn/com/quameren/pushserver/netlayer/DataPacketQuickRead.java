/*
 * Queues selection keys handed in by callers and runs its own thread that waits on that queue
 * while it is empty, until stopRead sets the stop flag.
 */
package cn.com.quameren.pushserver.netlayer;

import java.nio.channels.SelectionKey;
import java.util.ArrayList;

public class DataPacketQuickRead extends DataPacketRead implements Runnable {

	private boolean mIsStopThread = false;
	private ArrayList<SelectionKey> mWaitReadKeys = new ArrayList<SelectionKey>();
	private Thread mExecutor;
	
	DataPacketQuickRead() {
		super();
	}
	
	/**
	 * Appends under the list's monitor and wakes the waiting thread.
	 */
	void readDataPacket(SelectionKey key) {
		synchronized(mWaitReadKeys) {
			mWaitReadKeys.add(key);
			mWaitReadKeys.notify();
		}
	}

	@Override
	public void run() {
		while(!mIsStopThread) {
			synchronized(mWaitReadKeys) {
				if(mWaitReadKeys.isEmpty()) {
					try {
						mWaitReadKeys.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Each call clears the stop flag and starts a new thread.
	 */
	void  startRead() {
		mIsStopThread = false;
		mExecutor = new Thread(this);
		mExecutor.start();
	}
	
	void stopRead() {
		mExecutor.interrupt();
		mIsStopThread = true;
	}
}
