package cn.com.quameren.pushserver.netlayer.imp;

/**
 * @功能简述 :重连服务器的监听
 */
public interface ReconnectServerListener {
	/**
	 * @功能描述 : 重新连接服务器失败
	 */
	public void onReconnectServerFailed(String info);

	/**
	 * @功能描述 : 重新连接服务器
	 * @param delayTime
	 *            : 延迟时长
	 */
	public void onReconnectServer(long delayTime);
}
