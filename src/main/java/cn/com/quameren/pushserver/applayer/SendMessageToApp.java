/*
 * Keeps a map from short app keys to ILCMessageListener callbacks and routes server events to
 * them. Push commands and message-box routes go only to the listener registered for their app key.
 * Connection-state events (reconnect later, reconnect failed, pipe connected, pipe failed) fan out
 * to every registered listener. Registration replaces any earlier listener for the same key, and
 * nothing in this class removes an entry, so the map only grows.
 */
package cn.com.quameren.pushserver.applayer;

import android.util.Log;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.applayer.command.NotifyPushCommond;
import cn.com.quameren.pushserver.common.MessageBoxServerRouter;
import cn.com.quameren.pushserver.common.aidl.ILCMessageListener;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 把从服务端的消息转发到相应的应用程序进行处理
 */
public class SendMessageToApp {

	private static final String TAG = "SendMessageToApp";

	/**
	 * Keys are autoboxed Short values, and a key may map to a null listener, which every send
	 * method checks for.
	 */
	private HashMap<Short, ILCMessageListener> mAllMessageListeners;
	public SendMessageToApp() {
		mAllMessageListeners = new HashMap<Short, ILCMessageListener>(2);
	}

	/**
	 * Debug helper that logs whether appKey is registered, then logs every registered key.
	 */
	private void print(short appKey) {
		MessageLogger.d(TAG, "===sendmessagetoapp====print==="
				+ mAllMessageListeners.containsKey(appKey));

		Iterator mIter = mAllMessageListeners.keySet().iterator();
		while (mIter.hasNext()) {
			Log.d(TAG, "===sendmessagetoapp====print===key=" + mIter.next());
		}
	}

	/**
	 * 添加应用程序对消息的回调方式
	 * 
	 * @param appKey
	 * @param listener
	 */
	public void addMessageListener(short appKey, ILCMessageListener listener) {
		MessageLogger.d(TAG, "addMessageListener" + appKey);
		// put overwrites an existing listener for the same appKey, so the last registration wins.
		mAllMessageListeners.put(appKey, listener);
	}

	public boolean isContainAppKey(short appKey) {
		return this.mAllMessageListeners.containsKey(appKey);
	}

	/**
	 * 移除应用程序对消息的回调方式（目前只记录日志，不移除，返回null）
	 */
	public ILCMessageListener removeMessageListener(short appKey) {
		MessageLogger.d(TAG, "removeMessageListener" + appKey);
		return null;
	}

	/**
	 * 向应用程序发送消息盒请求
	 */
	public void sendBoxServerRouterToClient(MessageBoxServerRouter message, short appKey) {
		ILCMessageListener listener = null;
		// An unknown app key or a null listener is skipped silently, and the caller is not told
		// that nothing was delivered.
		if (mAllMessageListeners.containsKey(appKey)) {
			listener = mAllMessageListeners.get(appKey);
			if (listener != null) {
				listener.onReceiveMessagBoxServerRouter(message);
			}
		}
	}

	/**
	 * 向应用程序发送消息
	 */
	public boolean sendMessageTOClient(BaseCommond cmd) {
		// Callers must pass a NotifyPushCommond; any other BaseCommond subclass throws
		// ClassCastException here.
		NotifyPushCommond command = (NotifyPushCommond) cmd;
		boolean result = false;
		ILCMessageListener listener = null;
		short appKey = command.getAppKey();

		print(appKey);
		
		// The result reflects only whether the key is registered: a key mapped to null still
		// returns true without any callback.
		if (mAllMessageListeners.containsKey(appKey)) {
			listener = mAllMessageListeners.get(appKey);
			if (listener != null) {
				// 回调
				listener.onReceiveNotify(command.getCategoryKey(), null);
			}
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	// *****************************************************************************//
	// 向所有应用程序告知关于连接相关的信息
	/**
	 * 回调所有客户端稍后重新连接的通知
	 */
	public void tellListenersReconnecte(long waitTime) {
		ILCMessageListener listener = null;
		// Iterates the key set and looks up each listener again; null entries are skipped, and an
		// empty map means no callback at all.
		for (short key : mAllMessageListeners.keySet()) {
			listener = mAllMessageListeners.get(key);
			if (listener != null) {
				listener.onReconnecteServerLater(waitTime);
			}
		}
	}

	/**
	 * 回调所有客户端重新连接失败的信息
	 */
	public void tellListenersReconnectFailed(String errorMsg) {
		ILCMessageListener listener = null;
		for (short key : mAllMessageListeners.keySet()) {
			listener = mAllMessageListeners.get(key);
			if (listener != null) {
				listener.onReconnectServerFailed(errorMsg);
			}
		}
	}

	/**
	 * 回调所有客户端创建pipe连接成功
	 */
	public void tellListenersSuccessConnect() {
		ILCMessageListener listener = null;
		for (short key : mAllMessageListeners.keySet()) {
			listener = mAllMessageListeners.get(key);
			if (listener != null) {
				listener.onPushServerConnecteSuccess();
			}
		}
	}

	/**
	 * 回调所有客户端创建pipe连接失败
	 */
	public void tellListenersSuccessFailed() {
		ILCMessageListener listener = null;
		for (short key : mAllMessageListeners.keySet()) {
			listener = mAllMessageListeners.get(key);
			if (listener != null) {
				listener.onPushServerConnecteFailed();
			}
		}
	}

}
