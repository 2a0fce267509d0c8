/*
 * Receives push-service callbacks as a Binder and turns a valid message-box route into a sync
 * setup. onReceiveMessagBoxServerRouter stores every route in mMrsr. Only a route with ackCode
 * 100, a security key and an IP goes into mMessageBoxServerRouter and is passed to
 * SyncMessageTask. onPushServerConnecteSuccess repeats that check on mMrsr and starts a batch sync
 * only if it passes, so a valid route must have arrived first. The other callbacks only log.
 */
package cn.com.quameren.push;

import android.os.Binder;

import cn.com.quameren.pushserver.common.MessageBoxServerRouter;
import cn.com.quameren.pushserver.common.aidl.ILCMessageListener;
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.sync.ReceiveSyncMessageListener;
import cn.com.quameren.sync.SyncException;
import cn.com.quameren.sync.getmessage.SyncMessageTask;

/**
 * 推送消息处理类
 * 
 */
public abstract class MessageListener extends Binder implements
		ILCMessageListener {
	private static final String TAG = "MessageListener";
	// 消息服务主路由
	private MessageBoxServerRouter mMessageBoxServerRouter;
	/**
	 * Holds the last route received, even if it is null or invalid, while mMessageBoxServerRouter
	 * keeps only the last valid one.
	 */
	private MessageBoxServerRouter mMrsr;
	// 同步类
	private ReceiveSyncMessageListener mReceiveSyncMessageListener;

	/**
	 * 推送消息的构造
	 * 
	 * @param receiveSyncMessageListener
	 */
	public MessageListener(
			ReceiveSyncMessageListener receiveSyncMessageListener) {
		mReceiveSyncMessageListener = receiveSyncMessageListener;
	}

	public MessageBoxServerRouter getMessageBoxServerRouter() {
		return mMessageBoxServerRouter;
	}

	@Override
	public void onPushServerConnecteFailed() {
		MessageLogger.i(TAG, "-与服务器连接失败");
	}

	@Override
	public void onPushServerConnecteSuccess() {
		MessageLogger.i(TAG, "-与服务器连接成功");

		// 同步信息
		if (mMrsr != null) {
			if (mMrsr.getStatus().ackCode == 100
					&& mMrsr.getbSecurityKey() != null && mMrsr.getIP() != null) {
				MessageLogger.i(TAG, "startBatchSync");
				try {
					// A SyncException is only printed, so the callback still returns normally.
					SyncMessageTask.getInstance().startSync(
							(short) 10000,
							mReceiveSyncMessageListener);
				} catch (SyncException e) {
					e.printStackTrace();
				}
			}
		}

	}

	@Override
	public void onReceiveMessagBoxServerRouter(MessageBoxServerRouter mrsr) {
		// mrsr may be null here; the log handles that case before the null check below.
		MessageLogger.i(TAG, "接收到messagebox路由信息 " + (mrsr == null ? "null" : "ip=" + mrsr.getIP() + " se="
				+ mrsr.getbSecurityKey() + " port=" + mrsr.getPort()));
		// Assigned before the validity check, so a null or invalid route replaces the earlier one
		// here and stops a later connect success from syncing. mMessageBoxServerRouter keeps its
		// older value.
		mMrsr = mrsr;
		if (mrsr != null) {
			if (mrsr.getStatus().ackCode == 100 && mrsr.getbSecurityKey() != null
					&& mrsr.getIP() != null) {
				mMessageBoxServerRouter = mrsr;
				SyncMessageTask.getInstance().setMessageBoxRouter(
						mrsr.getbSecurityKey(), mrsr.getIP(), mrsr.getPort(), mReceiveSyncMessageListener);
			}
		}

	}

	@Override
	public void onReconnectServerFailed(String reason) {
		MessageLogger.i(TAG, "-又一次与服务器连接失败原因=" + reason);
	}

	@Override
	public void onReconnecteServerLater(long time) {
		// The delay is divided by 1000 for the log, so 5000 is shown as 5.0s.
		MessageLogger.i(TAG, "-即将在" + time / 1000.0 + "s后与服务器连接");

	}

	/**
	 * Replacing the listener affects only later sync calls made from these callbacks.
	 */
	public void setmReceiveSyncMessageListener(
			ReceiveSyncMessageListener receiveSyncMessageListener) {
		this.mReceiveSyncMessageListener = receiveSyncMessageListener;
	}

}
