/*
 * Byte codes for message channels: point-to-point 1, group 2, broadcast 3.
 */
package cn.com.quameren.pushserver.common;

public class ChannelKeyConstant {
    //点到点的消息
    public static final byte CHANNEL_KEY_POINT_2_POINT = 1;
    //点到群的消息
    public static final byte CHANNEL_KEY_GROUP = 2;
    //广播
    public static final byte CHANNEL_KEY_BROADCAST = 3;
}
