/*
 * Binds to the push service Coordinator and opens or closes its connection, all through one lazily
 * created instance. startBindService checks and stores the context, listener and channel key, then
 * binds. When the service connects, PushServerConnection casts the binder and calls openPushServer
 * with those stored values. getBoxRouter asks the service to register with the message server, but
 * does nothing until it is connected. stopSyncMessageTask closes the push server, records the stop
 * state, saves local sync parameters on a partial stop, and unbinds.
 */
package cn.com.quameren.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.quameren.pushserver.applayer.Coordinator;
import cn.com.quameren.pushserver.applayer.Coordinator.PushServerBind;
import cn.com.quameren.pushserver.common.aidl.ILCMessageListener;
import cn.com.quameren.pushserver.common.aidl.ILCPushServer;
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.sync.getmessage.SyncMessageTask;
import cn.com.quameren.sync.util.AccessSyncKey;
import cn.com.quameren.sync.util.ReadWriteLocalSync;

public class ReceivePushTask {

	private static final String TAG = "ReceivePushTask";

	private static ReceivePushTask mTask;

	// 推送服务
	ILCPushServer mPushServer;
	// 推送消息处理类
	ILCMessageListener mMessageListener;
	/**
	 * Set only by startBindService, which accepts just 1, 2 or 3.
	 */
	byte mChannelKey;
	private Context mContext;
	private PushServerConnection mPushServerConnection;

	private ReceivePushTask() {

	}

	/**
	 * 绑定推送服务
	 */
	private void bindService() {
		mPushServerConnection = new PushServerConnection();
		Intent intent = new Intent(mContext, Coordinator.class);
		mContext.bindService(intent, mPushServerConnection,
				Context.BIND_AUTO_CREATE);
	}

	/**
	 * 获取ReceivePushTask对象实例
	 * 
	 * @return
	 */
	public static ReceivePushTask getInstance() {
		// The first call creates the instance, and later calls return that same object.
		if (mTask == null) {
			mTask = new ReceivePushTask();
		}
		return mTask;
	}

	private class PushServerConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder ibin) {
			// The binder must be a PushServerBind, otherwise this cast throws ClassCastException.
			mPushServer = (PushServerBind) ibin;
			MessageLogger.i(TAG, "进行连接远端服务器  ComponentName=" + name + " ibin=" + ibin
					+ "  mPushServer=" + mPushServer);
			mPushServer.openPushServer(mMessageListener,
					AccessSyncKey.getAPP_KEY(), mChannelKey,
					AccessSyncKey.getUserId());
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Clearing this makes getBoxRouter and stopSyncMessageTask skip their server calls.
			mPushServer = null;
		}
	}

	/**
	 * 解绑推送服务
	 */
	private void unBindService() {
		mContext.unbindService(mPushServerConnection);
	}

	public void getBoxRouter() {
		if (mPushServer != null) {
			mPushServer.registerMessageServer(AccessSyncKey.getAPP_KEY(),
					AccessSyncKey.getUserId(), mChannelKey);
		}
	}

	/**
	 * 通过Activity或Service初始化连接远端服务器的参数
	 * 
	 * @param context
	 * @param messageListener
	 *            接收推送中转路由信息，同步信息和实时推送消息内容
	 * @param channelKey
	 *            设备通道
	 */
	public void startBindService(Context context,
			ILCMessageListener messageListener, byte channelKey) {
		if (context == null || messageListener == null) {
			throw new NullPointerException("activity or messageListener is null");
		}
		// Any other value, for example 0 or 4, throws before anything is stored or bound.
		if (channelKey != 3
				&& channelKey != 2
				&& channelKey != 1) {
			throw new IllegalArgumentException(
					"channelKey must be one of ChannelKeyConstant");
		}
		MessageLogger.i(TAG, "-与服务器进行绑定");
		this.mChannelKey = channelKey;
		this.mContext = context;
		this.mMessageListener = messageListener;
		bindService();
	}

	/**
	 * 断开与远程服务器的连接
	 * 
	 * @param isStopPushTask
	 *            true 完全断开连接 false 不完全断开连接
	 */
	public void stopSyncMessageTask(boolean isStopPushTask) {
		if (mPushServer != null) {
			MessageLogger.i(TAG, "与推送服务断开-mMessageListener=" + mMessageListener
					+ " AccessSyncKey.getAPP_KEY()=" + AccessSyncKey.getAPP_KEY()
					+ " AccessSyncKey.mUserId=" + AccessSyncKey.getUserId()
					+ " isStopPushTask=" + isStopPushTask);
			mPushServer.closePushServer(mMessageListener,
					AccessSyncKey.getAPP_KEY(), AccessSyncKey.getUserId(),
					isStopPushTask);
			// The full-or-partial stop flag is persisted whenever a connected server is closed.
			AccessSyncKey.writePushStateToShare(isStopPushTask);
			// On a partial stop, the current local sync parameters are written to a file keyed by
			// the user id.
			if (!isStopPushTask) {
				ReadWriteLocalSync.writeLocalSyncParamsToFile(mContext,
						SyncMessageTask.getInstance().getLocalSyncParams(),
						AccessSyncKey.getUserId());
			}
		}
		// Unbinding only when a connection exists, and then clearing it, stops a repeated call
		// from unbinding twice, which Android rejects with IllegalArgumentException.
		if (mPushServerConnection != null) {
			unBindService();
			mPushServerConnection = null;
		}
		// Cleared even if the service never connected, so later calls see no server.
		mPushServer = null;
	}

}
