/*
 * Handles a single-category sync response that holds one message packet. It delivers the packet's
 * contents under the handled category, then saves the packet's new sync key, next number and next
 * byte as that category's request state. Finally it either requests the next chunk or starts the
 * next sync with a null request.
 */
package cn.com.quameren.sync.getmessage.handler;

import android.content.Context;

import cn.com.quameren.babel.msgpn.protocol.MsgpnCom.SingleSyncResponse;
import cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket;
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.sync.getmessage.GeneratRequest;
import cn.com.quameren.sync.getmessage.SyncMessageTask;
import cn.com.quameren.sync.getmessage.SyncMessageTask.GetMessageExecutor;

import java.util.ArrayList;

public class SingleResponseHandler extends ResponseHandler {

	public SingleResponseHandler(Context context, SyncMessageTask mSyncMessage,
			GetMessageExecutor getMsgExecutor) {
		super(context, mSyncMessage, getMsgExecutor);
	}

	//单类应答中包含的是单条数据包
	private MsgPacket mSinglePacket;
	@Override
	void parsePacketFromResponse(Object msg) {
		// msg must be a SingleSyncResponse or the cast throws. A null one keeps the previously
		// parsed packet.
		SingleSyncResponse response = (SingleSyncResponse) msg;
		if (response != null) {
			mSinglePacket = response.getMsgPacket();
		}	}

	@Override
	void reSyncMessage() {
		// The stored parameters use mCategory, the category passed to handleResponse, not a key
		// read from the packet.
		if (mSinglePacket != null) {
			//重新给本类消息的参数赋值,下一次请求新获取的数据
			changeRequest(mCategory, mSinglePacket.getNewSyncKey(), mSinglePacket.getNextNum(),
					mSinglePacket.getNextByte());
			//nextnum=-1表示数据已经全部被取出不再需要向服务器请求
			if (mSinglePacket.getNextNum() != -1) {
				// 请求下一条消息并传回之前缓冲区中的数据，nextNum等于-1时表示整个消息包已经被取走不需要再次请求了
				Object request = GeneratRequest.generatSingleRequest(mCategory,
						getSecurityKey(), mContext,
						mSinglePacket.getNewSyncKey(),
						mSinglePacket.getNextNum(),
						mSinglePacket.getNextByte());
				syncMessage(request);
			} else {
				// Reached when the next number is -1, so this category gets no further single
				// request.
				syncMessage(null);
			}
		} else {
			syncMessage(null);//单类应答服务未取到数据
		}	
	}

	@Override
	void sendSyncMessage() {
		if (mSinglePacket != null) {
			ArrayList<byte[]> message = generateBytes(mSinglePacket);
			sendMessage(mCategory, message);
			for(int i=0;i<message.size();i++){
			MessageLogger.i("---单类消息-   message ="+new String(message.get(i)), false);
			}
		}
	}

}
