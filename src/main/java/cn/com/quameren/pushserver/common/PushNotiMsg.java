/*
 * Decodes a raw byte packet into a NotifyMsg. Byte 0 is the type code and bytes 1-2 the alert
 * length, followed by the UTF-8 alert text. If bytes remain, a 2-byte payload length and the
 * payload follow.
 */
package cn.com.quameren.pushserver.common;

import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.DataConvertUtil;
import cn.com.quameren.pushserver.util.MessageLogger;

public class PushNotiMsg extends NotifyMsg {
	private static final String TAG = "PushNotiMsg";

	/**
	 * Empty input returns null; any failure inside, such as a length that runs past the end of
	 * data, is logged and rethrown as CodecException with code 2.
	 */
	public static NotifyMsg unSerilize(byte[] data) throws CodecException{
		NotifyMsg notifyMsg;
		if (data.length > 0) {
			// An unknown type byte becomes BOX_SERVER_SYNC_NOTIFY here.
			notifyMsg = new NotifyMsg(NotifyType.getEnumByNotifyType(data[0]));
			try {
				byte[] messageLength = new byte[2];
				System.arraycopy(data, 1, messageLength, 0, messageLength.length);
				int meLength = DataConvertUtil.bytesToShort(messageLength);
				// Points just past the 3-byte header. With a 5-byte alert it becomes 8, so the
				// payload length is read from bytes 8-9 and the payload starts at byte 10; any
				// bytes after the payload are ignored.
				int pushPacketPosition = 3;
				if (meLength > 0) {
					byte[] message = new byte[meLength];
					System.arraycopy(data, 3, message, 0, message.length);
					notifyMsg.setAlertMsg(new String(message, "UTF-8"));
					//详细内容
					pushPacketPosition = 3+meLength;
				}
				
				//pushPacket
				if(pushPacketPosition < data.length){
					byte[] pushPacketLength = new byte[2];
					System.arraycopy(data, pushPacketPosition, pushPacketLength, 0, pushPacketLength.length);
					int pushPacketLen = DataConvertUtil.bytesToShort(pushPacketLength);
					byte[] pushPacket = new byte[pushPacketLen];
					System.arraycopy(data, pushPacketPosition + pushPacketLength.length, pushPacket, 0, pushPacket.length);
					notifyMsg.setPushPacket(pushPacket);
				}
			} catch (Exception e) {
				e.printStackTrace();
				MessageLogger.e(TAG, e);
				throw new CodecException(2, "解码NotifyMsg的数据包pushPacket时发生异常！" + e.getMessage());
			}
		} else {
			notifyMsg = null;
		}
		return notifyMsg;
	}
}
