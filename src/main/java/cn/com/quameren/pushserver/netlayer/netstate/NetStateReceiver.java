/*
 * Holds a static list of network-state listeners. When notifyNetChange is called, it checks
 * whether any network the system reports is connected and calls onNetConnect or onNetDisconnect on
 * each listener in the order they were added. isNetworkAvailable needs Coordinator.mContext to be
 * set; without it, or on any exception, it reports no network. The list allows duplicates, so a
 * listener added twice is called twice.
 */
package cn.com.quameren.pushserver.netlayer.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.quameren.pushserver.applayer.Coordinator;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.util.ArrayList;

/**
 * @功能简述 :网络状态接收类
 */
public class NetStateReceiver {
	private static final String TAG = "NetStateReceiver";

	private static ArrayList<NetStateListener> mAllNetStateListeners = new ArrayList<NetStateListener>();

	/**
	 * @功能描述 : 增加要监听的listener
	 */
	public static void addNetStateListener(NetStateListener msl) {
		mAllNetStateListeners.add(msl);
	}

	/**
	 * @功能描述 : 清除所有监听
	 */
	public static void clearListener() {
		mAllNetStateListeners.clear();
	}

	/**
	 * @功能描述 : 查看网络是否已经连接
	 */
	public static boolean isNetworkAvailable() {
		boolean isAvailable = false;
		if (Coordinator.mContext != null) {
			try {
				ConnectivityManager conManager = (ConnectivityManager) Coordinator.mContext
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (conManager != null) {
					NetworkInfo[] allNetworkInfo = conManager
							.getAllNetworkInfo();
					if (allNetworkInfo != null) {
						// One connected interface is enough; for example, mobile data connected
						// while Wi-Fi is down still gives true.
						for (NetworkInfo netInfo : allNetworkInfo) {
							if (netInfo.isConnected()) {
								isAvailable = true;
								break;
							}
						}
					}
				}
			} catch (Exception e) {
				MessageLogger.e(TAG, e);
			}
		} else {
			MessageLogger.i(TAG, "context is null");
		}
		return isAvailable;
	}

	/**
	 * @功能描述 : 网络状态发生改变时,通知
	 */
	public static void notifyNetChange() {
		notifyNetChange(isNetworkAvailable());
	}

	/**
	 * @功能描述 : 监听网络状态改变
	 * @param isNetWorkAvailable
	 *            : 是否可以连接已存在网络
	 */
	private static void notifyNetChange(boolean isNetWorkAvailable) {
		// The size is read before the loop, so a listener added during a callback is not called in
		// this pass.
		int size = mAllNetStateListeners.size();
		for (int i = 0; i < size; i++) {
			NetStateListener msl = mAllNetStateListeners.get(i);
			MessageLogger.d("msl:" + msl.hashCode());
			if (isNetWorkAvailable) {
				msl.onNetConnect();
			} else {
				msl.onNetDisconnect();
			}
		}
	}

	/**
	 * 功能描述 : 删除要监听的listener
	 */
	public static void removeNetStateListener(NetStateListener msl) {
		mAllNetStateListeners.remove(msl);
	}
}
