package cn.com.quameren.pushserver.fakehttp.command;

/**
 * 文件公共请求类型定义类
 * 
 */
public class CommandTypeConstrant {
	/**
	 * 文件推送服务接口请求
	 */
	public static final byte COMMAND_TYPE_PUSH_SERVER_REQUEST = 0x11;

	/**
	 * 文件推送服务接口响应
	 */
	public static final byte COMMAND_TYPE_PUSH_SERVER_RESPONSE = 0x22;

	/**
	 * 推送云注册接口响应
	 */
	public static final byte COMMAND_TYPE_MESSAGE_BOX_RESPONSE = 0x24;

	/**
	 * 关闭推送服务接口请求
	 */
	public static final byte COMMAND_TYPE_CLOSE_PS_REQUEST = 0x40;

	/**
	 * 关闭推送服务接口响应
	 */
	public static final byte COMMAND_TYPE_CLOSE_PS_RESPONSE = 0x41;

	/**
	 * 推送云注册接口请求
	 */
	public static final byte COMMAND_TYPE_MEESAGE_BOX_REQUEST = 0x23;
}
