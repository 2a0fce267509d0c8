/*
 * Handles a sync response that holds one message packet. It mirrors the single-category handler,
 * except that it reads SyncMsgResponse and builds its follow-up with generatSyncRequest. Delivery,
 * saving the new position under the handled category, and the choice between another request and a
 * null one keep the same order.
 */
package cn.com.quameren.sync.getmessage.handler;

import android.content.Context;

import cn.com.quameren.babel.msgpn.protocol.MsgpnCom.SyncMsgResponse;
import cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket;
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.sync.getmessage.GeneratRequest;
import cn.com.quameren.sync.getmessage.SyncMessageTask;
import cn.com.quameren.sync.getmessage.SyncMessageTask.GetMessageExecutor;

import java.util.ArrayList;

public class SyncResponseHandler extends ResponseHandler {
	public SyncResponseHandler(Context context, SyncMessageTask mSyncMessage,
			GetMessageExecutor getMsgExecutor) {
		super(context, mSyncMessage, getMsgExecutor);
	}

	//同步应答中包含的是单条数据包
	private MsgPacket mSyncPacket;

	@Override
	void parsePacketFromResponse(Object msg) {
		// msg must be a SyncMsgResponse or the cast throws. A null one keeps the previously parsed
		// packet.
		SyncMsgResponse response = (SyncMsgResponse) msg;
		if (response != null) {
			mSyncPacket = response.getMsgPacket();
		}

	}

	@Override
	void reSyncMessage() {
		if (mSyncPacket != null) {
			//重新给本类消息的参数赋值,下一次请求新获取的数据
			changeRequest(mCategory, mSyncPacket.getNewSyncKey(), mSyncPacket.getNextNum(),
					mSyncPacket.getNextByte());
			//nextnum=-1表示数据已经全部被取出不再需要向服务器请求
			if (mSyncPacket.getNextNum() != -1) {
				// 请求下一条消息并传回之前缓冲区中的数据，nextNum等于-1时表示整个消息包已经被取走不需要再次请求了
				Object request = GeneratRequest.generatSyncRequest(mCategory,
						getSecurityKey(), mContext,
						mSyncPacket.getNewSyncKey(),
						mSyncPacket.getNextNum(),
						mSyncPacket.getNextByte());
				syncMessage(request);
			} else {
				syncMessage(null);
			}
		} else {
			syncMessage(null);
		}
	}

	@Override
	void sendSyncMessage() {
		if (mSyncPacket != null) {
			//服务返回的多个内容包将内容都取出存入数组
			ArrayList<byte[]> message = generateBytes(mSyncPacket);
			//把得到的数据消息封装为SynMessage发送给接口
			sendMessage(mCategory, message);
			for(int i=0;i<message.size();i++){
				MessageLogger.i("---单类消息-   message ="+new String(message.get(i)), false);
				}
		}
	}

}
