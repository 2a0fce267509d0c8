package cn.com.quameren.pushserver.netlayer.netstate;

/**
 * @功能简述 : 网络状态监听接口类
 */
public interface NetStateListener {
	/**
	 * @功能描述 : 网络断开
	 */
	public void onNetDisconnect();

	/**
	 * @功能描述 : 网络连接
	 */
	public void onNetConnect();
}
