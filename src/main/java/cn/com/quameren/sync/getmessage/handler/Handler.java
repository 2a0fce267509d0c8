/*
 * Entry point that holds one SyncResponseHandler and passes each non-null response to it, with the
 * response's ack code and the fixed category 10000.
 */
package cn.com.quameren.sync.getmessage.handler;

import android.content.Context;

import cn.com.quameren.babel.msgpn.protocol.MsgpnCom;
import cn.com.quameren.sync.getmessage.SyncMessageTask;
import cn.com.quameren.sync.getmessage.SyncMessageTask.GetMessageExecutor;

public class Handler {

	SyncResponseHandler mSyncResponseHandler;

	public Handler(Context context, SyncMessageTask mSyncMessage,
			GetMessageExecutor getMsgExecutor) {
		mSyncResponseHandler = new SyncResponseHandler(context, mSyncMessage,
				getMsgExecutor);
	}

	public void handle(Object requestCommand, Object msg) {
		// A null msg is dropped, so no follow-up sync starts. A non-null msg must be a
		// SyncMsgResponse or the cast throws.
		if (msg != null) {
			MsgpnCom.SyncMsgResponse response = (MsgpnCom.SyncMsgResponse) msg;
			mSyncResponseHandler.handleResponse((short) 10000,
					requestCommand, msg, response.getAckCode());
		}

	}

}
