package cn.com.quameren.pushserver.netlayer;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.netlayer.imp.ConnectServerListener;
import cn.com.quameren.pushserver.netlayer.imp.MessageReceiver;
import cn.com.quameren.pushserver.netlayer.netstate.NetStateListener;
import cn.com.quameren.pushserver.netlayer.netstate.NetStateReceiver;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 与push server的长连接管理: connects the socket (ConnectionToServer), reads frames through
 * DataPacketRead and writes them through DataPacketWrite, starts the heartbeat once the pipe is
 * created, and reconnects (ReConnectServer) when the link breaks or the network comes back.
 */
public class ConnectionManager implements ConnectServerListener, NetStateListener {

	private static final String TAG = "ConnectionManager";

	private static ConnectionManager mConnectionManager;

	private ConnectConfig mConnectConfig;
	private ConnectionToServer mConnectionToServer;
	private DataPacketWrite mDataPacketWrite;
	private HeartBeat mHeartBeat;
	private ArrayList<ConnectServerListener> mConnectServerListeners = new ArrayList<ConnectServerListener>(2);

	private ConnectionManager() {
		// There is only ever one instance, so it registers once; destory does not remove it, and
		// net changes keep arriving afterwards.
		NetStateReceiver.addNetStateListener(this);
	}

	public static synchronized ConnectionManager getInstance() {
		if (mConnectionManager == null) {
			mConnectionManager = new ConnectionManager();
		}
		return mConnectionManager;
	}

	/**
	 * 添加连接状态的监听, once per listener
	 */
	public void addConnectServerListener(ConnectServerListener listener) {
		if (!mConnectServerListeners.contains(listener)) {
			mConnectServerListeners.add(listener);
		}
	}

	/**
	 * 连接push server
	 *
	 * @param messageType
	 *            receiver收取的指令类型(按位匹配, see DataPacketRead)
	 * @param receiver
	 *            接收服务器指令
	 * @param host
	 *            push server的地址
	 * @param port
	 *            push server的端口
	 * @throws IOException
	 *             连接失败; a reconnect has been started by then
	 */
	public void connectPushServer(byte messageType, MessageReceiver receiver, String host, int port)
			throws IOException {
		MessageLogger.d(TAG, "connectPushServer " + host + ":" + port);
		// The old heartbeat, reconnect loop and socket are stopped before a new ConnectionToServer
		// replaces the field, so the old socket is not left running unreferenced.
		disconnect();
		mConnectConfig = new ConnectConfig(host, port);
		DataPacketRead dataPacketRead = DataPacketRead.getInstance();
		// The dispatcher goes to the shared DataPacketRead; disconnect and destory do not remove
		// it.
		dataPacketRead.addMessageDispatcher(messageType, receiver);
		mConnectionToServer = new ConnectionToServer(this);
		mConnectionToServer.setmReadDataPacket(dataPacketRead);
		mDataPacketWrite = new DataPacketWrite(mConnectionToServer);
		// The heartbeat is created on the first connect and only stopped afterwards, never
		// replaced.
		if (mHeartBeat == null) {
			mHeartBeat = new HeartBeat();
		}
		// ReConnectServer must know this manager before startConnect, because the failure path
		// below starts a reconnect.
		ReConnectServer.getInstance().setConnectionManager(this);
		try {
			startConnect();
		} catch (IOException e) {
			// The reconnect is started before rethrowing, so the caller still sees the failure
			// while retries go on.
			startReConnectServer();
			throw e;
		}
	}

	/**
	 * 按保存的地址建立连接; nothing to do while connected, or once destroyed
	 */
	void startConnect() throws IOException {
		// After destory mConnectConfig is null, so a call arriving late, from a reconnect for
		// example, does nothing.
		if (mConnectionToServer != null && mConnectConfig != null && !isConnected()) {
			mConnectionToServer.connectServer(mConnectConfig);
		}
	}

	public boolean isConnected() {
		return mConnectionToServer != null && mConnectionToServer.isConnectedWithServer();
	}

	/**
	 * 发送指令给push server; dropped when no connection was ever made
	 */
	public void sendCommand(BaseCommond command) throws CodecException {
		// Before the first connectPushServer the command is dropped without an error.
		if (mDataPacketWrite != null) {
			mDataPacketWrite.sendDataPacket(command);
		}
	}

	/**
	 * 管道创建成功后开始发送心跳
	 */
	public void doWorkOnPipeCreateSuccess() {
		MessageLogger.d(TAG, "doWorkOnPipeCreateSuccess");
		// mHeartBeat is set only in connectPushServer, so this relies on a connect having been
		// made first.
		mHeartBeat.startSendHeartTask();
	}

	/**
	 * 重新建立连接: closes the link first when it is still up (the server asked for a new one)
	 */
	void startReConnectServer() {
		// Only a live link is closed here; after a read or write error the socket is taken as
		// already broken and left to the reconnect.
		if (isConnected()) {
			mHeartBeat.stopSendHeartTask();
			mConnectionToServer.stopConnect();
		}
		ReConnectServer.getInstance().startReConnectServer();
	}

	/**
	 * 断开连接并停止心跳和重连, and forgets the listeners: the one that ends the link (a Coordinator
	 * destroyed, or refused) adds itself again when it connects anew, and a destroyed one is told
	 * nothing more
	 */
	public void destory() {
		MessageLogger.d(TAG, "destory");
		// From here on onSuccessConnectServer and onErrorConnectServer reach no one until a
		// listener is added again.
		mConnectServerListeners.clear();
		disconnect();
		// With the config gone, startConnect and onNetConnect both do nothing until the next
		// connectPushServer.
		mConnectConfig = null;
	}

	private void disconnect() {
		ReConnectServer.getInstance().stopReConnectServer();
		// Both fields are null before the first connect, hence the checks; disconnect is also
		// called from connectPushServer.
		if (mHeartBeat != null) {
			mHeartBeat.stopSendHeartTask();
		}
		if (mConnectionToServer != null) {
			mConnectionToServer.stopConnect();
		}
	}

	@Override
	public void onSuccessConnectServer() {
		// The list is a plain ArrayList read by index; listeners are added elsewhere without
		// locking.
		for (int i = 0; i < mConnectServerListeners.size(); i++) {
			mConnectServerListeners.get(i).onSuccessConnectServer();
		}
	}

	/**
	 * 连接断开(读写出错): stops the heartbeat, tells the listeners and reconnects
	 */
	@Override
	public void onErrorConnectServer() {
		// Not null-checked: an error is only reported after connectPushServer has created the
		// heartbeat.
		mHeartBeat.stopSendHeartTask();
		for (int i = 0; i < mConnectServerListeners.size(); i++) {
			mConnectServerListeners.get(i).onErrorConnectServer();
		}
		startReConnectServer();
	}

	@Override
	public void onNetConnect() {
		// The network coming back triggers a reconnect only for a configured link that is down,
		// never after destory.
		if (mConnectConfig != null && !isConnected()) {
			ReConnectServer.getInstance().notifyReconnection(false);
			startReConnectServer();
		}
	}

	@Override
	public void onNetDisconnect() {
		// Only the reconnect loop is told here; the socket is left for its own read or write error
		// to report.
		ReConnectServer.getInstance().notifyReconnection(true);
	}

	/**
	 * push server的地址
	 */
	public static class ConnectConfig {
		private String host;
		private int port;

		public ConnectConfig(String host, int port) {
			this.host = host;
			this.port = port;
		}

		public String getHost() {
			return host;
		}

		public int getPort() {
			return port;
		}
	}
}
