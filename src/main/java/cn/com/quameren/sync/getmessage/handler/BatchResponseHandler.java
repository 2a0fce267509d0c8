/*
 * Handles a batch sync response that holds a list of message packets, each with its own category
 * key. The base class runs three steps in order. It stores the packet list, then delivers each
 * packet's contents under that packet's category. Last, it saves each packet's new sync position
 * and asks again for the categories that still have data.
 */
package cn.com.quameren.sync.getmessage.handler;

import android.content.Context;

import cn.com.quameren.babel.msgpn.protocol.MsgpnCom;
import cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket;
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.sync.LocalSyncParam;
import cn.com.quameren.sync.getmessage.GeneratRequest;
import cn.com.quameren.sync.getmessage.SyncMessageTask;
import cn.com.quameren.sync.getmessage.SyncMessageTask.GetMessageExecutor;

import java.util.ArrayList;
import java.util.List;

public class BatchResponseHandler extends ResponseHandler {

	private static final String TAG = "TAG";
	public BatchResponseHandler(Context context,SyncMessageTask mSyncMessage, GetMessageExecutor getMsgExecutor) {
		super(context, mSyncMessage, getMsgExecutor);

	}

	/**
	 * Set by parsePacketFromResponse, then read by sendSyncMessage and reSyncMessage.
	 */
	private List<MsgPacket> mAllPacket;

	@Override
	void parsePacketFromResponse(Object msg) {
		MsgpnCom.BatchSyncResponse response = (MsgpnCom.BatchSyncResponse) msg;
		if (response != null) {
			mAllPacket = response.getMsgPacketList();
		}
	}

	@Override
	void reSyncMessage() {
		if (mAllPacket != null) {
			int length = mAllPacket.size();
			ArrayList<LocalSyncParam> params = new ArrayList<LocalSyncParam>(
					length);
			// Each packet's category key and next number are narrowed to short for LocalSyncParam.
			// Stored request parameters are updated for every packet, including finished ones.
			for (int i = 0; i < length; i++) {
				MsgPacket packet = mAllPacket.get(i);
				LocalSyncParam param = new LocalSyncParam((short) packet
						.getCategoryKey(), packet.getNewSyncKey(), (short) packet
						.getNextNum(), packet.getNextByte());
				// 更新本类消息的请求参数
				changeRequest(param);
				if (param.getNextNum() != -1) {//nextnum=-1表示数据已经全部被取出不再需要向服务器请求
					params.add(param);
				}
			}
			Object request = null;
			// The kept count picks the request. For example, next numbers 5, -1 and 2 leave two
			// params and build a batch request. One kept param builds a single-category request,
			// and none leaves request null, which is the same as having no packets.
			int s = params.size();
			if (s == 1) {
				// 单类消息
				request = GeneratRequest.generatSingleRequest(
						params.get(0), getSecurityKey(),
						mContext);

			} else if (s > 1) {
				// 多类消息
				request = GeneratRequest.generatBatchRequest(
						getSecurityKey(), mContext,
						GeneratRequest.generateSyncParams(params));

			}

			syncMessage(request);

		} else {
			syncMessage(null);
		}

	}

	@Override
	void sendSyncMessage() {
		// 调用回调接口给用户
		if (mAllPacket != null) {
			int length = mAllPacket.size();
			MessageLogger.i(TAG, "接收到多类消息-   长度 ="+length);
			// Each packet goes out under its own category key, not mCategory. sendMessage skips
			// packets with no content.
			for (int i = 0; i < length; i++) {
				MsgPacket packet = mAllPacket.get(i);
				ArrayList<byte[]> message = generateBytes(packet);
				MessageLogger.i(TAG, "---多类消息- 第"+i+"条消息 类别="+packet.getCategoryKey()+"  长度="+message.size());
				sendMessage(packet.getCategoryKey(), message);
				for(int j=0;j<message.size();j++){
					MessageLogger.i(TAG, "测试第"+j+"几条消息---多类消息内容message="+new String(message.get(j)));
				}
			}

		}
	}

}
