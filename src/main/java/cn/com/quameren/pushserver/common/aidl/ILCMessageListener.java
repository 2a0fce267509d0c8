/*
 * Callbacks a client implements to hear of connection success or failure, reconnection advice with
 * an interval, the message-box server route and each new notification. Its last three methods let
 * the service ask for the client's package name, broadcast action and app name.
 */
package cn.com.quameren.pushserver.common.aidl;

import cn.com.quameren.pushserver.common.MessageBoxServerRouter;
import cn.com.quameren.pushserver.common.NotifyMsg;

public interface ILCMessageListener {
	/**
	 * 连接服务器成功
	 */
	public void onPushServerConnecteSuccess();

	/**
	 * 网络条件不满足要求连接到服务器失败
	 */
	public void onPushServerConnecteFailed();
	
	/**
	 * 返回连接消息盒子服务器的IP地址和端口号
	 * @param bServerRoute
	 */
	public void onReceiveMessagBoxServerRouter(MessageBoxServerRouter bServerRoute);
	/**
	 * 接收到消息服务器的新消息
	 */
	public void onReceiveNotify(int flag, NotifyMsg notifyMsg);

	/**
	 * 由于网络原因等部分原因导致需要重新连接服务器
	 */
	public void onReconnecteServerLater(long interval);
	/**
	 * 不需要重新连接服务器 
	 */
	public void onReconnectServerFailed(String message);
	/**
	 * 必须实现，返回注册监听器的包名
	 * @return
	 */
	public String getPackageName();
	/**
	 * 选择实现，接收到消息后是否发送广播
	 * @return
	 */
	  public String getBroadcastAction();
	/**
	 * 选择实现，接收到消息后发送的广播的机型
	 * @return
	 */
	  public String getAppName();
}
