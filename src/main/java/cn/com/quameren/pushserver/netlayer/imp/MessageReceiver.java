package cn.com.quameren.pushserver.netlayer.imp;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;

/**
 * @功能简述 :消息接收接口类
 */
public interface MessageReceiver {
	/**
	 * @功能描述 : 当收到消息时进行回调
	 * @param msg
	 *            : 收到的消息
	 */
	public void onReceiveMessage(BaseCommond msg);
}
