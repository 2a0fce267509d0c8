package cn.com.quameren.pushserver.netlayer.imp;

/**
 * 连接服务器的监听类
 * 
 */
public interface ConnectServerListener {

	// 连接服务器成功
	public void onSuccessConnectServer();

	// 连接服务器失败
	public void onErrorConnectServer();

}
