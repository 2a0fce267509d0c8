/*
 * Builds outgoing protocol commands and hands each one to the shared ConnectionManager singleton,
 * which does the actual sending. A pipe-create request is stamped with the current time and the
 * serial number held in mSerialNum. A close request carries only its type, and a push
 * acknowledgement echoes the serial number it is given. Codec failures reach the caller as
 * CodecException.
 */
package cn.com.quameren.pushserver.applayer;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.applayer.command.NotifyPushAckCommond;
import cn.com.quameren.pushserver.applayer.command.PipeCloseCommond;
import cn.com.quameren.pushserver.applayer.command.PipeCreateCommond;
import cn.com.quameren.pushserver.netlayer.ConnectionManager;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.DataConvertUtil;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * 向push服务端发送需要的应用层消息
 */
public class SendCommandToServer {

	private static final String TAG = "SendCommandToServer";

	/**
	 * Nothing in this class changes it, so every pipe-create request carries serial number 1.
	 */
	private short mSerialNum = 1;

	private ArrayList<BaseCommond> mNoSendCommands;

	private void addNoSendCommandToList(BaseCommond command) {
		if (mNoSendCommands == null) {
			mNoSendCommands = new ArrayList<BaseCommond>(2);
		}
		if (!this.mNoSendCommands.contains(command)) {
			this.mNoSendCommands.add(command);
		}
	}

	private void sendCommand(BaseCommond command) throws CodecException {
		ConnectionManager.getInstance().sendCommand(command);
	}

	/**
	 * 发送关闭管道协议
	 */
	public void sendClosePipeCommand() throws CodecException {
		sendCommand(new PipeCloseCommond());
	}

	/**
	 * 发送创建管道请求
	 */
	public void sendCreatePipeCommand(String appKey, byte[] deviceTokenByte)
			throws CodecException {
		// These timestamp bytes go into the request and are also hashed into its security key by
		// PipeCreateCommond.
		long onlyTime = System.currentTimeMillis();
		byte[] timeByte = DataConvertUtil.longToBytes(onlyTime);
		try {
			sendCommand(new PipeCreateCommond(appKey, mSerialNum,
					deviceTokenByte, timeByte));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			MessageLogger.e(TAG, e);
		}
	}

	/**
	 * 发送消息推送的确认
	 */
	public void sendNotifyAckCommand(short mSerialNum) throws CodecException {
		// The parameter, not the mSerialNum field, supplies the serial number echoed back.
		NotifyPushAckCommond command = new NotifyPushAckCommond(mSerialNum);
		MessageLogger.i(
				"--发送确认消息给服务器  " + "类型=" + command.getCmdType(),
				true);
		sendCommand(command);
	}

}
