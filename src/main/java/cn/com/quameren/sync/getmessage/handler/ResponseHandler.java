/*
 * Shared base for the sync response handlers. handleResponse saves the request wrapper, ack code
 * and category, then branches on the ack code. Codes 32 and 33 run the subclass steps in order:
 * parse, deliver, then re-request. The listed error codes notify the request's listener and start
 * the next sync with a null request, while unlisted codes only start it. Subclasses reach the
 * shared sync task through syncMessage and changeRequest, and sendMessage delivers content with
 * the ack code and message saved by handleResponse.
 */
package cn.com.quameren.sync.getmessage.handler;

import android.content.Context;

import cn.com.quameren.babel.msgpn.protocol.MsgpnCommon.MsgPacket;
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.sync.LocalSyncParam;
import cn.com.quameren.sync.SyncException;
import cn.com.quameren.sync.getmessage.SyncMessage;
import cn.com.quameren.sync.getmessage.SyncMessageTask;
import cn.com.quameren.sync.getmessage.SyncMessageTask.GetMessageExecutor;
import cn.com.quameren.sync.getmessage.SyncMessageTask.RequestWrapper;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

public abstract class ResponseHandler {

	protected Context mContext;
	private GetMessageExecutor mExecutor;
	protected SyncMessageTask mGetMsgService;
	private static final String TAG = "ResponseHandler";
	private int mAckCode;// 从服务器端接收到的错误码
	protected RequestWrapper mRequestCommand;// 封装的Request对象
	protected short mCategory;// 本次处理的消息类别
	private String mAckMsg;// 根据从服务器返回的ackCode的错误码给出的与之对应的错误信息

	/**
	 * 响应处理的基类构造器
	 * 
	 * @param context
	 * @param mSyncMessage
	 * @param getMsgExecutor
	 */
	public ResponseHandler(Context context, SyncMessageTask mSyncMessage,
			GetMessageExecutor getMsgExecutor) {
		this.mContext = context;
		this.mGetMsgService = mSyncMessage;
		this.mExecutor = getMsgExecutor;
	}

	/**
	 * 有用户接收者的情况下会先通知用户
	 */
	abstract void sendSyncMessage();

	/**
	 * 通过msg参数得到返回的消息包
	 * 
	 * @param msg
	 */
	abstract void parsePacketFromResponse(Object msg);

	// 一条消息处理完成开始处理下一条信息
	abstract void reSyncMessage();

	// 把消息包中的内容转为字节数组列表
	protected static ArrayList<byte[]> generateBytes(MsgPacket packet) {
		// Returns null for a null packet. Otherwise it returns one byte array per content entry in
		// list order, or an empty list when the packet has none.
		ArrayList<byte[]> message = null;
		if (packet != null) {
			List<ByteString> l = packet.getMsgContentList();
			message = new ArrayList<byte[]>();
			int s = l.size();
			for (int i = 0; i < s; i++) {
				message.add(l.get(i).toByteArray());
			}

		}
		return message;
	}

	/**
	 * 从response中解析出数据包重新设置request，确保在下一条消息的请求中就能获取新的请求
	 * 
	 * @param msg
	 */
	private void handlePacket(Object msg) {
		// The order matters. sendSyncMessage and reSyncMessage read the packet field that
		// parsePacketFromResponse sets, and the next request is issued only after delivery.
		parsePacketFromResponse(msg);
		sendSyncMessage();
		reSyncMessage();

	}

	protected String getSecurityKey() {
		return mGetMsgService.getmBSecurityKey();
	}

	/**
	 * 当服务器返回请求的时会调用此方法来处理返回的响应
	 * 
	 * @param category
	 *            本次任务的请求种类
	 * @param obj
	 *            消息请求，这里使用Object做类强制转化
	 */
	void handleResponse(short category, Object obj, Object response,
			int ackCode) {
		MessageLogger.d(TAG, "handleResponse");
		// Saved before the switch because sendMessage and onErrorResponseSendMessage read these
		// fields. obj must be a RequestWrapper or the cast throws.
		this.mRequestCommand = (RequestWrapper) obj;
		mAckCode = ackCode;
		mCategory = category;
		switch (ackCode) {
		case 32:

			mAckMsg = "同步数据成功";
			handlePacket(response);
			break;
		case 33:
			mAckMsg = "同步成功但数据为空";
			handlePacket(response);
			System.out.println("同步成功但数据为空");
			break;
		case 49:

			onErrorResponseSendMessage("暂时不支持此类型数据的同步=请求数据=",
					mAckCode);
			break;
		case 64:
			// With category -1, the next sync starts with a null request, then a new sync run
			// starts with category 10000 and the same listener. A SyncException there is only
			// printed. In both branches the box router is fetched again afterwards.
			if (mCategory == -1) {// 只有categroy为-1时重新登陆才是安全验证成功 才能使用验证标志
				syncMessage(null);
				try {
					mGetMsgService.startSync((short) 10000,
							mRequestCommand.listener);
				} catch (SyncException e) {
					e.printStackTrace();
				}
			} else {// 其他的情况都不能正确使用新得到的权限验证标志 接口都将返回无权限错误
				onErrorResponseSendMessage("权限校验未通过",
						mAckCode);
			}
			mGetMsgService.reGetBoxRouter();
			break;
		case 65:

			onErrorResponseSendMessage("请求格式异常错误",
					mAckCode);
			break;
		case 66:

			onErrorResponseSendMessage("安全异常错误", mAckCode);
			break;
		case 67:

			onErrorResponseSendMessage("内部服务异常错误，或者是非法参数引起的内部服务错误",
					mAckCode);
			break;
		case 69:

			onErrorResponseSendMessage("用户未注册即来sync消息，需要重新注册",
					mAckCode);
			break;
		default:
			// Unlisted codes start the next sync without telling the listener.
			syncMessage(null);
			System.out.println("请求格式异常错误");
			break;
		}

	}

	private void onErrorResponseSendMessage(String ackMsg, int ackCode) {
		// 把错误信息通知给接口
		syncMessage(null);
		System.out.println(ackMsg);
		if (mRequestCommand.listener != null) {
			mRequestCommand.listener.onReceivedSyncMessage(ackMsg, ackCode,
					mCategory, null);
		}
	}

	/**
	 * 此方法会获取下一条消息
	 * 
	 */
	protected void syncMessage(Object obj) {
		mGetMsgService.syncMessage(obj, mExecutor);
	}

	protected void changeRequest(int category, long syncKey, int nextNum,
			int nextByte) {
		mGetMsgService.changeRequest(category, syncKey, nextNum, nextByte);
	}

	protected void changeRequest(LocalSyncParam  param) {
		changeRequest(param.getCategoryKey(), param.getSyncKey(),
				param.getNextNum(), param.getNextByte());
	}

	/**
	 * 将接受到的消息发送给客户端
	 * 
	 * @param category
	 * @param message
	 */
	protected void sendMessage(int category, ArrayList<byte[]> message) {
		// 以下三种情况不用的通知客户端
		if (message == null || message.size() <= 0 || mRequestCommand == null) {
			return;
		}
		MessageLogger.i("=-发送sync消息给接口", false);

		// The ack message and code passed on are those saved by the latest handleResponse call, so
		// code 33 content arrives with code 33's message.
		SyncMessage syncMessage = new SyncMessage(message, category);
		if (mRequestCommand.listener != null) {
			mRequestCommand.listener.onReceivedSyncMessage(mAckMsg, mAckCode,
					(short) category, syncMessage);
		}
	}
}
