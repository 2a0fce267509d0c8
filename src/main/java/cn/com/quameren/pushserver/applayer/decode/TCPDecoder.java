/*
 * Turns a received byte frame into a command object. Byte 2 of the frame picks the command type,
 * and decode hands the whole array to one private parser for that type, which reads fields at
 * fixed offsets after that byte. The first two bytes are never read here. Each parser copies its
 * fields with System.arraycopy and converts two-byte fields to short through DataConvertUtil. Any
 * exception inside a parser, such as an index past the end of a short frame, is rethrown as a
 * CodecException with code 2, so callers see one exception type for malformed input.
 */
package cn.com.quameren.pushserver.applayer.decode;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.applayer.command.HeartBeatAckCommond;
import cn.com.quameren.pushserver.applayer.command.HeartBeatCommond;
import cn.com.quameren.pushserver.applayer.command.NotifyPushAckCommond;
import cn.com.quameren.pushserver.applayer.command.NotifyPushCommond;
import cn.com.quameren.pushserver.applayer.command.PipeCloseCommond;
import cn.com.quameren.pushserver.applayer.command.PipeCreateAckCommond;
import cn.com.quameren.pushserver.applayer.command.PipeCreateCommond;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.DataConvertUtil;

public class TCPDecoder {

	/**
	 * A frame needs at least 3 bytes so that the type byte data[2] exists, and a 2-byte array
	 * fails here with code 1. An unknown type byte fails with code 2. A null array is not checked,
	 * so data.length throws a NullPointerException.
	 */
	public static BaseCommond decode(byte[] data) throws CodecException {
		BaseCommond commond = null;
		if (data.length < 3) {
			throw new CodecException(1, "收到的指令格式非法！");
		}
		// Java bytes are signed, but every case value below is under 128, so the raw byte matches
		// the cases without masking.
		byte cmdType = data[2];
		// 解析指令
		switch (cmdType) {
		case 17:
			commond = decodePipeCreateCmd(data);
			break;
		case 18:
			commond = decodePipeCreateAckCmd(data);
			break;
		case 64:
			commond = decodePipeCloseCmd(data);
			break;
		case 33:
			commond = decodeHeartBeatCmd(data);
			break;
		case 34:
			commond = decodeHeartBeatAckCmd(data);
			break;
		case 97:
			commond = decodeNotifyPushCmd(data);
			break;
		case 98:
			commond = decodeNotifyPushAckCmd(data);
			break;
		default:
			throw new CodecException(2, "解码时指令格式非法！");
		}
		return commond;
	}

	/**
	 * 解码心跳确认指令
	 */
	private static HeartBeatAckCommond decodeHeartBeatAckCmd(byte[] data)
			throws CodecException {
		try {
			// The frame is two length bytes, the type byte and one ack byte. In a 3-byte frame,
			// data[3] throws, and the catch turns that into a CodecException.
			byte ackCode = data[3];
			return new HeartBeatAckCommond(ackCode);
		} catch (Exception e) {
			throw new CodecException(2,
					"心跳确认指令HeartBeatAckCommond解码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 解码心跳指令
	 */
	private static HeartBeatCommond decodeHeartBeatCmd(byte[] data)
			throws CodecException {
		try {
			byte[] heartBeatBytes = null;
			// 判断是否存在心跳时间
			if (data.length == 5) { // 存在
				heartBeatBytes = new byte[2];
				System.arraycopy(data, 3, heartBeatBytes, 0,
						heartBeatBytes.length);
			}
			// 心跳指令，-1 表示未携带心跳时间
			HeartBeatCommond commond = new HeartBeatCommond((short) -1);
			// 存在客户端使用网络默认心跳时间的可能性
			if (heartBeatBytes != null) {
				commond.setHeartBeat(DataConvertUtil.bytesToShort(heartBeatBytes));
			}
			return commond;
		} catch (Exception e) {
			throw new CodecException(2,
					"心跳指令HeartBeatCommond解码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 解码推送提醒确认指令
	 */
	private static NotifyPushAckCommond decodeNotifyPushAckCmd(byte[] data)
			throws CodecException {
		try {
			// The serial number sits in bytes 3 and 4, so a frame shorter than 5 bytes makes
			// arraycopy throw.
			byte[] serialNumBytes = new byte[2];
			System.arraycopy(data, 3, serialNumBytes, 0, serialNumBytes.length);
			return new NotifyPushAckCommond(
					DataConvertUtil.bytesToShort(serialNumBytes));
		} catch (Exception e) {
			throw new CodecException(2,
					"推送提醒确认指令NotifyPushAckCommond解码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 解码推送提醒指令
	 */
	private static NotifyPushCommond decodeNotifyPushCmd(byte[] data)
			throws CodecException {
		try {
			byte[] appKeyBytes = new byte[2];
			byte[] categoryKeyBytes = new byte[2];
			byte[] serialNumBytes = new byte[2];
			// The payload is everything after the 9-byte header. For example, a 20-byte frame
			// gives an 11-byte dataPacket copied from index 9. A frame shorter than 9 bytes gives
			// a negative array size, and the catch turns that into a CodecException.
			byte[] dataPacket = new byte[data.length - 9];
			System.arraycopy(data, 3, appKeyBytes, 0, appKeyBytes.length);
			System.arraycopy(data, 5, categoryKeyBytes, 0,
					categoryKeyBytes.length);
			System.arraycopy(data, 7, serialNumBytes, 0, serialNumBytes.length);
			System.arraycopy(data, 9, dataPacket, 0, dataPacket.length);
			return new NotifyPushCommond(
					DataConvertUtil.bytesToShort(appKeyBytes),
					DataConvertUtil.bytesToShort(categoryKeyBytes),
					DataConvertUtil.bytesToShort(serialNumBytes), dataPacket);
		} catch (Exception e) {
			e.printStackTrace();
			throw new CodecException(2,
					"推送提醒指令NotifyPushCommond解码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 解码管道关闭指令
	 */
	private static PipeCloseCommond decodePipeCloseCmd(byte[] data)
			throws CodecException {
		try {
			// 无信息体
			return new PipeCloseCommond();
		} catch (Exception e) {
			e.printStackTrace();
			throw new CodecException(2,
					"管道关闭指令PipeCloseCommond解码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 解码管道创建确认指令
	 */
	private static PipeCreateAckCommond decodePipeCreateAckCmd(byte[] data)
			throws CodecException {
		try {
			byte[] serialNumBytes = new byte[2];
			// The ack code is the single byte at index 3 and the serial number is in bytes 4 and
			// 5, so a valid frame has at least 6 bytes.
			System.arraycopy(data, 4, serialNumBytes, 0, serialNumBytes.length);
			return new PipeCreateAckCommond(data[3],
					DataConvertUtil.bytesToShort(serialNumBytes));
		} catch (Exception e) {
			throw new CodecException(2,
					"管道创建确认指令PipeCreateAckCommond解码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 解码管道创建指令
	 */
	private static PipeCreateCommond decodePipeCreateCmd(byte[] data)
			throws CodecException {
		try {
			// The layout is fixed: a 16-byte key at 3 to 18, the serial number at 19 to 20, a
			// 16-byte token at 21 to 36 and 8 time bytes at 37 to 44. The frame therefore needs at
			// least 45 bytes, and bytes past index 44 are ignored.
			byte[] pSecurityKeyBytes = new byte[16];
			byte[] serialNumBytes = new byte[2];
			byte[] deviceTokenBytes = new byte[16];
			byte[] timeBytes = new byte[8];
			System.arraycopy(data, 3, pSecurityKeyBytes, 0,
					pSecurityKeyBytes.length);
			System.arraycopy(data, 19, serialNumBytes, 0, serialNumBytes.length);
			System.arraycopy(data, 21, deviceTokenBytes, 0,
					deviceTokenBytes.length);
			System.arraycopy(data, 37, timeBytes, 0, timeBytes.length);
			return new PipeCreateCommond(pSecurityKeyBytes,
					DataConvertUtil.bytesToShort(serialNumBytes),
					deviceTokenBytes, timeBytes);
		} catch (Exception e) {
			throw new CodecException(2,
					"管道创建指令PipeCreateCommond解码时发生错误," + e.getMessage());
		}
	}
}
