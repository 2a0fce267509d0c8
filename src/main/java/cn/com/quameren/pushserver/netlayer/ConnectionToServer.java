/*
 * Opens a TCP socket to the configured host and port, hands its input stream to the attached
 * DataPacketRead reader thread and keeps the output stream for send. The reader must be set with
 * setmReadDataPacket before connectServer, which dereferences it. Success and failure are reported
 * to the ConnectServerListener. The mIsCloseBySelf flag stops a deliberate stopConnect from being
 * reported as an error when the reader thread or send then hits the closed socket.
 */
package cn.com.quameren.pushserver.netlayer;

import cn.com.quameren.pushserver.netlayer.imp.ConnectServerListener;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * socket 客戶端用來连接服务器
 * 类的使用，connectServer()方法建立连接，其中注意，connectServer()方法会抛出异常;
 * send()方法发送数据给服务器
 * stopConnect()方法结束连接
 * ConnectServerListener为连接服务器的监听类，设置setConnectServerListener()可以获取connectServer（）的连接状况
 * DataPacketRead是连接后读取服务器数据封装类，要设置setmReadDataPacket()后，才能接收服务器返回类型消息
 */
public class ConnectionToServer {
	private static final String TAG = "ConnectionToServer";
	private OutputStream mWriteStream;
	private ConnectServerListener mConnectServerListener;
	/**
	 * mIsConnected gates send; mIsCloseBySelf is set only by stopConnect and cleared by the
	 * constructor and each new connect.
	 */
	private boolean mIsConnected, mIsCloseBySelf;
	private Socket mSocket;
	private DataPacketRead mReadDataPacket;

    public ConnectionToServer(ConnectServerListener listener){
		mIsCloseBySelf = false;
    	setConnectServerListener(listener);
    }

	private void finishConnection() {
		mIsConnected = true;
		tellListenersSuccessConnectionMessage();
		MessageLogger.d(TAG,"--连接服务器成功");
	}

	private void tellListenersSuccessConnectionMessage() {
		if (null != mConnectServerListener) {
			mConnectServerListener.onSuccessConnectServer();
		}
	}

	//连接服务器
	public void connectServer(ConnectionManager.ConnectConfig config) throws IOException {
		mIsCloseBySelf = false;
		mSocket = new Socket();
		SocketAddress socketAddress  = new InetSocketAddress (config.getHost(),config.getPort());

		// Blocks for at most 6000 ms; a timeout or refusal propagates as IOException before any
		// listener is notified.
		mSocket.connect(socketAddress,6000);
		MessageLogger.d(TAG,"--开始连接服务器---eee--");
		mWriteStream = mSocket.getOutputStream();
		mReadDataPacket.startRead(mSocket.getInputStream());

		// Marked connected only after the reader thread has started, so send stays a no-op until
		// both streams exist.
		finishConnection();
	}

	public boolean isConnectedWithServer() {
	   return mIsConnected;
	}

	/**
	 * Data is dropped when not connected; a write failure closes the socket and goes through the
	 * error path.
	 */
	void send(byte[] data) {
		if (mIsConnected) {
			try {
				mWriteStream.write(data);
			} catch (IOException e) {
				MessageLogger.e(TAG, e);
				tellListenersErrorConnectionMessage();
			}
		}
	}

	public void setConnectServerListener(ConnectServerListener connectServerListener) {
		mConnectServerListener = connectServerListener;
	}

	public void setmReadDataPacket(DataPacketRead mReadDataPakcet) {
		this.mReadDataPacket = mReadDataPakcet;
		mReadDataPacket.setmConnectToServer(this);
	}

	//关闭连接
	public void stopConnect() {
		try{
			MessageLogger.d(TAG,"-关闭与服务器的连接");
			mIsCloseBySelf = true;
			mSocket.close();
		}catch(Exception e) {
			MessageLogger.e(TAG, e);
	    }
		mIsConnected = false;
		MessageLogger.d(TAG,"mIsConnected："+mIsConnected);
	}

	/**
	 * Called from the reader thread on a read failure and from send on a write failure; the
	 * listener is skipped when the closure came from stopConnect.
	 */
	void tellListenersErrorConnectionMessage() {
		try {
			mSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mIsConnected = false;
		if (!mIsCloseBySelf) {
			if (null != mConnectServerListener) {
				mConnectServerListener.onErrorConnectServer();
			}
		}
	}
}
