/*
 * Builds the outgoing byte frame for a command. Each frame starts with two length bytes from
 * DataConvertUtil.shortToBytes, which count the whole frame, then the command type byte at index
 * 2, then fields at the offsets TCPDecoder reads them from. encode switches on getCmdType and
 * passes the command to a builder for that type, which casts it to the concrete class. A type that
 * does not match its class raises ClassCastException, which is caught and rethrown as
 * CodecException code 1, like any other failure inside a builder. The heartbeat builder also reads
 * the static LocalSyncParam.LAST_SYNC_kEY, so its output depends on that shared value at the
 * moment of the call.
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
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.sync.LocalSyncParam;

public class TCPEncoder {

	/**
	 * The tag that every MessageLogger.d call in this class passes.
	 */
	private final static String TAG = "TCPEncoder";
	/**
	 * An unknown type throws code 1, where the decoder uses code 2 for the same case. A null
	 * commond throws a NullPointerException at getCmdType, outside any catch.
	 */
	public static byte[] encode(BaseCommond commond) throws CodecException {
		byte[] result;
		// 按指令类型编码
		switch (commond.getCmdType()) {
		case 17:
			result = encodePipeCreateCmd(commond);
			break;
		case 18:
			result = encodePipeCreateAckCmd(commond);
			break;
		case 64:
			result = encodePipeCloseCmd(commond);
			break;
		case 33:
			result = encodeHeartBeatCmd(commond);
			break;
		case 34:
			result = encodeHeartBeatAckCmd(commond);
			break;
		case 97:
			result = encodeNotifyPushCmd(commond);
			break;
		case 98:
			result = encodeNotifyPushAckCmd(commond);
			break;
		default:
			throw new CodecException(1, "编码时指令格式非法！");
		}
		return result;
	}

	/**
	 * 编码心跳确认指令
	 */
	private static byte[] encodeHeartBeatAckCmd(BaseCommond commond)
			throws CodecException {
		try {
			HeartBeatAckCommond cmd = (HeartBeatAckCommond) commond;
			// The length counts the full frame, including its own two bytes: 2 length bytes plus 1
			// type byte plus 1 ack byte gives 4.
			byte[] lengthBytes = DataConvertUtil.shortToBytes((short) 4);
			byte[] result = new byte[4];
			System.arraycopy(lengthBytes, 0, result, 0, lengthBytes.length);
			result[2] = cmd.getCmdType();
			result[3] = cmd.getAckCode();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new CodecException(1,
					"心跳确认指令HeartBeatAckCommond编码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 编码心跳指令
	 */
	private static byte[] encodeHeartBeatCmd(BaseCommond commond)
			throws CodecException {
		MessageLogger.d(TAG, "encodeHeartBeatCmd");
		// The frame is always 13 bytes: length in 0 to 1, type in 2, heartbeat interval in 3 to 4
		// and sync key in 5 to 12. Writing 8 key bytes at index 5 relies on longToBytes returning
		// 8 bytes.
		byte[] result = new byte[13];
		try {
			HeartBeatCommond cmd = (HeartBeatCommond) commond;
			byte[] lengthBytes = null;
			// A zero or negative interval, such as the -1 the decoder uses for no interval, leaves
			// bytes 3 and 4 at zero. Both branches write the same length, 13.
			if (cmd.getHeartBeat() > 0) {
				lengthBytes = DataConvertUtil.shortToBytes((short) 13);
				byte[] heartBeatBytes = DataConvertUtil.shortToBytes(cmd
						.getHeartBeat());
				System.arraycopy(heartBeatBytes, 0, result, 3,
						heartBeatBytes.length);
			} else {
				lengthBytes = DataConvertUtil.shortToBytes((short) 13);
			}
			System.arraycopy(lengthBytes, 0, result, 0, lengthBytes.length);
			// LAST_SYNC_kEY is read when encode runs, so each heartbeat frame carries whatever
			// value is set at that moment.
			MessageLogger.d(TAG, "sync key:" + LocalSyncParam.LAST_SYNC_kEY);
			byte[] syncKeyBytes = DataConvertUtil
					.longToBytes(LocalSyncParam.LAST_SYNC_kEY);
			System.arraycopy(syncKeyBytes, 0, result, 5, syncKeyBytes.length);
			result[2] = cmd.getCmdType();
			return result;
		} catch (Exception e) {
			throw new CodecException(1,
					"心跳指令HeartBeatCommond编码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 编码推送提醒确认指令
	 */
	private static byte[] encodeNotifyPushAckCmd(BaseCommond commond)
			throws CodecException {
		try {
			NotifyPushAckCommond cmd = (NotifyPushAckCommond) commond;
			// The frame is 2 length bytes plus 1 type byte plus 2 serial bytes, which makes 5.
			byte[] lengthBytes = DataConvertUtil.shortToBytes((short) 5);
			byte[] serialNumBytes = DataConvertUtil.shortToBytes(cmd
					.getSerialNum());
			byte[] result = new byte[5];
			System.arraycopy(lengthBytes, 0, result, 0, lengthBytes.length);
			result[2] = cmd.getCmdType();
			System.arraycopy(serialNumBytes, 0, result, 3,
					serialNumBytes.length);
			return result;
		} catch (Exception e) {
			throw new CodecException(1,
					"推送提醒确认指令NotifyPushAckCommond编码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 编码推送提醒指令
	 */
	private static byte[] encodeNotifyPushCmd(BaseCommond commond)
			throws CodecException {
		try {
			NotifyPushCommond cmd = (NotifyPushCommond) commond;
			byte[] appKeyBytes = DataConvertUtil.shortToBytes(cmd.getAppKey());
			byte[] categoryKeyBytes = DataConvertUtil.shortToBytes(cmd
					.getCategoryKey());
			byte[] serialNumBytes = DataConvertUtil.shortToBytes(cmd
					.getSerialNum());
			byte[] dataPacket = cmd.getDataPacket();
			// The length is the 9-byte header plus the payload, so a 20-byte dataPacket gives 29.
			// The value is cast to short, so totals above 32767 do not fit. A null payload throws,
			// and the catch turns that into a CodecException.
			byte[] lengthBytes = DataConvertUtil
					.shortToBytes((short) (9 + dataPacket.length));
			byte[] result = new byte[9 + dataPacket.length];
			System.arraycopy(lengthBytes, 0, result, 0, lengthBytes.length);
			result[2] = cmd.getCmdType();
			System.arraycopy(appKeyBytes, 0, result, 3, appKeyBytes.length);
			System.arraycopy(categoryKeyBytes, 0, result, 5,
					categoryKeyBytes.length);
			System.arraycopy(serialNumBytes, 0, result, 7,
					serialNumBytes.length);
			System.arraycopy(dataPacket, 0, result, 9, dataPacket.length);
			return result;
		} catch (Exception e) {
			throw new CodecException(1,
					"推送提醒指令NotifyPushCommond编码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 编码管道关闭指令
	 */
	private static byte[] encodePipeCloseCmd(BaseCommond commond)
			throws CodecException {
		try {
			PipeCloseCommond cmd = (PipeCloseCommond) commond;
			// The frame holds only the length and the type, so it is 3 bytes.
			byte[] lengthBytes = DataConvertUtil.shortToBytes((short) 3);
			byte[] result = new byte[3];
			System.arraycopy(lengthBytes, 0, result, 0, lengthBytes.length);
			result[2] = cmd.getCmdType();
			return result;
		} catch (Exception e) {
			throw new CodecException(1,
					"管道关闭指令PipeCloseCommond编码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 编码管道创建确认指令
	 */
	private static byte[] encodePipeCreateAckCmd(BaseCommond commond)
			throws CodecException {
		try {
			PipeCreateAckCommond cmd = (PipeCreateAckCommond) commond;
			// The frame is 2 length bytes plus 1 type byte plus 1 ack byte plus 2 serial bytes,
			// which makes 6.
			byte[] lengthBytes = DataConvertUtil.shortToBytes((short) 6);
			byte[] serialNumBytes = DataConvertUtil.shortToBytes(cmd
					.getSerialNum());
			byte[] result = new byte[6];
			System.arraycopy(lengthBytes, 0, result, 0, lengthBytes.length);
			result[2] = cmd.getCmdType();
			result[3] = cmd.getAckCode();
			System.arraycopy(serialNumBytes, 0, result, 4,
					serialNumBytes.length);
			return result;
		} catch (Exception e) {
			throw new CodecException(1,
					"管道创建确认指令PipeCreateAckCommond编码时发生错误," + e.getMessage());
		}
	}

	/**
	 * 编码管道创建指令
	 */
	private static byte[] encodePipeCreateCmd(BaseCommond commond)
			throws CodecException {
		try {
			PipeCreateCommond cmd = (PipeCreateCommond) commond;
			byte[] pSecurityKey = cmd.getpSecurityKey();
			byte[] serialNumBytes = DataConvertUtil.shortToBytes(cmd
					.getSerialNum());
			byte[] deviceToken = cmd.getDeviceToken();
			byte[] time = cmd.getTime();
			// The 37-byte header assumes the key and the token are each 16 bytes, so their fields
			// land at 3 and 21 where decodePipeCreateCmd reads them. Only the time length is added
			// to the header: 8 time bytes give 45.
			byte[] lengthBytes = DataConvertUtil
					.shortToBytes((short) (37 + time.length));
			byte[] result = new byte[37 + time.length];
			System.arraycopy(lengthBytes, 0, result, 0, lengthBytes.length);
			result[2] = cmd.getCmdType();
			System.arraycopy(pSecurityKey, 0, result, 3, pSecurityKey.length);
			System.arraycopy(serialNumBytes, 0, result, 19,
					serialNumBytes.length);
			System.arraycopy(deviceToken, 0, result, 21, deviceToken.length);
			System.arraycopy(time, 0, result, 37, time.length);
			return result;
		} catch (Exception e) {
			throw new CodecException(1,
					"管道创建指令PipeCreateCommond编码时发生错误," + e.getMessage());
		}
	}

	public static void main(String[] args) {

	}
}
