/*
 * Keeps one shared reconnection controller that starts a background thread running
 * ReConnectServerTask when the connection manager reports no connection, and lets callers stop it.
 * The task reads this object's fields directly: the connection manager, the listener, mIsStop to
 * end its loop, and mIsHasTaskExecuting, which it clears when its loop ends so a later start can
 * spawn a new thread. setConnectionManager has to be called before startReConnectServer, which
 * calls isConnected on the manager.
 */
package cn.com.quameren.pushserver.netlayer;

import cn.com.quameren.pushserver.netlayer.imp.ReconnectServerListener;
import cn.com.quameren.pushserver.util.MessageLogger;

/**
 * 重连服务器的类
 * 
 */
public class ReConnectServer {

	public static final String TAG = "ReConnectServer";

	private static Object mLock = new Object();
	private Object mConnectLock = new Object();
	private static ReConnectServer mReconnectServer;
	ConnectionManager mConnectionManager;

	private ReConnectServerTask mReConnectServerTask;
	private Thread mReConnectExecutor;

	ReconnectServerListener mReConnectServerListener;

	boolean mIsHasTaskExecuting;
	boolean mIsStop;

	public boolean ismIsHasTaskExecuting() {
		return mIsHasTaskExecuting;
	}

	private ReConnectServer() {
		mIsHasTaskExecuting = false;
		mReConnectServerTask = new ReConnectServerTask(this);
	}

	/**
	 * Creates the instance lazily under mLock, so two threads calling this first at the same
	 * moment still get the same object.
	 */
	public static ReConnectServer getInstance() {
		synchronized (mLock) {
			if (mReconnectServer == null) {
				mReconnectServer = new ReConnectServer();
			}
		}

		return mReconnectServer;
	}

	/**
	 * @功能描述 : 网络状态发生改变通知重新连接服务器
	 */
	public void notifyReconnection(boolean isStop) {
		mIsStop = isStop;

		synchronized (mConnectLock) {
			mConnectLock.notify();
		}
	}

	public void setConnectionManager(ConnectionManager mConnectionManager) {
		this.mConnectionManager = mConnectionManager;
	}

	public void setmReConnectServerListener(
			ReconnectServerListener mReConnectServerListener) {
		this.mReConnectServerListener = mReConnectServerListener;
	}

	/**
	 * @功能描述 : 开始重新连接
	 */
	void startReConnectServer() {

		// Prevents a second thread from starting while one is still looping; the task clears this
		// flag only after its loop ends.
		if (mIsHasTaskExecuting) {
			return;
		}

		if (mConnectionManager.isConnected()) {
			return;
		}

		MessageLogger.i(TAG, "开始重新连接服务器" + "      mIsHasTaskExecuting="
				+ mIsHasTaskExecuting);

		mIsHasTaskExecuting = true;
		mIsStop = false;
		// The count drives the back-off delay, so it is reset for each new session and the first
		// retry waits 8 seconds again.
		mReConnectServerTask.reconnectCount = 0;

		// A new Thread is made each session because a finished Thread cannot be started again; the
		// same task object is reused.
		mReConnectExecutor = new Thread(mReConnectServerTask);
		mReConnectExecutor.start();
	}

	/**
	 * @功能描述 : 停止重新连接
	 */
	public void stopReConnectServer() {

		// The flag is set first so that, once interrupt cuts short the task's sleep, the task sees
		// it, reports failure to the listener and leaves its loop.
		mIsStop = true;

		if (mReConnectExecutor != null) {
			mReConnectExecutor.interrupt();
		}
	}
}
