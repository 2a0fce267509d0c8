/*
 * Shared numeric codes: route-lookup result codes 100 and 101, channel keys with the same values
 * as ChannelKeyConstant, message categories, an app key, and a string key name for a running
 * message count.
 */
package cn.com.quameren.pushserver.common;

public class PushConstant {
	public final static int SUCCESS_GET_MESSAGEBOX_ROUTE = 100;
	public final static int ERROR_GET_MESSAGEBOX_ROUTE = 101;
	public final static byte CHANNEL_KEY_POINT_2_POINT = 1;
	public final static byte CHANNEL_KEY_GROUP = 2;
	public final static byte CHANNEL_KEY_BROADCAST = 3;
	public final static short MESSAGE_CATEGORY_ONE = 11;
	public final static short MESSAGE_CATEGORY_GROUP = 22;
	public final static short MESSAGE_CATEGORY_ALL = 33;
	public final static short APP_KEY = 111;
	
	/**
	 * notify的广播发送每条新消息时累加的数值的key值
	 */
	public final static String NOTIFY_PUSH_MESSAGE_COUNT_KEY ="notify_push_message_count_key"; 
}
