/*
 * Runs the retry loop for ReConnectServer. While not stopped and not connected, it checks the
 * network, raises the retry count, picks a delay from it, tells the listener the delay in
 * milliseconds, sleeps that many seconds and then asks the connection manager to connect. The loop
 * ends when there is no network, when a stop is requested, or when the manager reports a
 * connection, and the owner's executing flag is then cleared.
 */
package cn.com.quameren.pushserver.netlayer;

import cn.com.quameren.pushserver.netlayer.netstate.NetStateReceiver;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.io.IOException;

/**
 * 重连服务器线程
 */
class ReConnectServerTask implements Runnable {
	int reconnectCount;
	private int delayTime;

	final ReConnectServer reConnectServer;

	ReConnectServerTask(ReConnectServer reConnectServer) {
		this.reConnectServer = reConnectServer;
		reconnectCount = 0;
	}

	/**
	 * @功能描述 : 根据重连测次数计算延迟时间(秒)
	 */
	private int calcuDelayTimeByCount() {
		// Counts 1 to 8 wait 8 seconds, counts 9 to 16 wait 600, and any higher count waits 1200;
		// for example, the ninth retry waits 600 seconds.
		if (reconnectCount > 0 && reconnectCount <= 8) {
			return 8;
		}

		if (reconnectCount > 8 && reconnectCount <= 16) {
			return 600;
		}
		
		return 1200;
	}

	public void run() {

		if (reConnectServer.mConnectionManager == null) {
			return;
		}

		while (!reConnectServer.mIsStop
				&& !reConnectServer.mConnectionManager.isConnected()) {
			// With no connected network it gives up instead of retrying; the listener is told and
			// the loop ends.
			if (!NetStateReceiver.isNetworkAvailable()) {
				// 由于没有网络，所以连接失败，有网络后会自动进行连接
				String msg = "由于没有网络，所以连接失败，有网络后会自动进行连接";
				if (reConnectServer.mReConnectServerListener != null) {
					reConnectServer.mReConnectServerListener
							.onReconnectServerFailed(msg);
				}

				break;
			}

			// The count is raised before the delay is computed, so the first pass uses count 1 and
			// waits 8 seconds.
			reconnectCount++;
			delayTime = calcuDelayTimeByCount();

			if (reConnectServer.mReConnectServerListener != null) {
				reConnectServer.mReConnectServerListener
						.onReconnectServer(delayTime * 1000);
			}

			MessageLogger.i(ReConnectServer.TAG, "-reconnect server in "
					+ delayTime * 1000);
			try {
				// Sleeps in one-second steps; an interrupt leaves the whole wait at once, and the
				// connect attempt then runs at once unless mIsStop has been set.
				while (delayTime-- > 0) {
					Thread.sleep(1000);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (!reConnectServer.mIsStop) {
				try {
					reConnectServer.mConnectionManager.startConnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// 有可能是由于没有网络，所以连接失败，有网络后会自动进行连接
				String msg = "有可能是由于没有网络，所以连接失败，有网络后会自动进行连接";
				if (reConnectServer.mReConnectServerListener != null) {
					reConnectServer.mReConnectServerListener
							.onReconnectServerFailed(msg);
				}

				break;
			}
		}

		reConnectServer.mIsHasTaskExecuting = false;
	}
}
