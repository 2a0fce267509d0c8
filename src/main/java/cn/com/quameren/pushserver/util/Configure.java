/*
 * Holds the app variant and the push and message-box server endpoints as mutable static fields,
 * and readConfigureFromXML overwrites them from an XML resource. It walks the pull-parser events
 * from the current one to the end of the document. A pushserver or messageboxserver start tag
 * supplies the host from its first attribute and the port from its second. A parse or IO error
 * stops the walk and leaves any fields already read in place.
 */
package cn.com.quameren.pushserver.util;

import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Configure {

	private static final String TAG = "Configure";

	/**
	 * 应用版本定义
	 * */
	public static final int LECHENG = 0;
	/**
	 * Variant codes for CURRENT_VERSION, whose default of 0 equals the first code.
	 */
	public static final int CHEAPO = 1;
	public static final int CHEZHIXIN = 2;
	public static final int WEISIXING = 3;

	/** 当前应用版本 **/
	public static int CURRENT_VERSION = 0;

	/** Push服务器IP地址 **/
	public static String PUSH_SERVER_HOST = "10.23.7.77";

	/** Push服务器端口 **/
	public static int PUSH_SERVER_PORT = 6161;

	/** 留言服务器IP地址 **/
	public static String MESSAGE_BOX_SERVER_HOST = "10.23.7.77";

	/** 留言服务器端口 **/
	public static int MESSAGE_BOX_SERVER_PORT = 8461;

	/**
	 * 该方法从配置文件中读取配置信息
	 */
	public static void readConfigureFromXML(XmlResourceParser xmlParser,
			boolean isDebug) {

		MessageLogger.setDebug(isDebug);

		int eventType = 0;
		try {
			// Reading starts from the parser's current event, so a parser already moved past the
			// server tags leaves the defaults unchanged.
			eventType = xmlParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// xml的开始节点
				if (eventType == XmlPullParser.START_TAG) {
					String tag = xmlParser.getName();
					// Attributes are taken by position, not by name, so the host must come first
					// and the port second; a port attribute that is absent gives -1.
					if (tag.equals("pushserver")) {
						PUSH_SERVER_HOST = xmlParser.getAttributeValue(0);
						PUSH_SERVER_PORT = xmlParser.getAttributeIntValue(1,
								-1);
						MessageLogger
								.i(TAG,
										"从配置文件读取配置信息--PUSH_SERVER_HOST="
												+ PUSH_SERVER_HOST
												+ " PUSH_SERVER_PORT="
												+ PUSH_SERVER_PORT);
					} else if (tag.equals("messageboxserver")) {
						MESSAGE_BOX_SERVER_HOST = xmlParser.getAttributeValue(
								0);
						MESSAGE_BOX_SERVER_PORT = xmlParser.getAttributeIntValue(
								1, -1);
					}
				} else if (eventType == XmlPullParser.END_TAG) {

				} else if (eventType == XmlPullParser.TEXT) {

				}

				// 路要往前走啊
				xmlParser.next();
				// 这一步很重要，获取当前的事件类型
				eventType = xmlParser.getEventType();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
