/*
 * Holds one push notification, made of a type code, alert text, an optional raw payload and a
 * badge count, and passes it between processes as a Parcelable. The type is stored as a byte, and
 * NotifyType's two static methods convert between the codes 1 to 3 and the enum constants.
 * getNotifyType converts on every call. writeToParcel and readFromParcel share one layout: type
 * byte, alert string, payload length int, the payload bytes only when that length is above zero,
 * then the badge int.
 */
package cn.com.quameren.pushserver.common;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyMsg implements Parcelable{
	public enum NotifyType{
		//小小平台上的同步消息，包含小小平台消息的推送以及推送消息
		BOX_SERVER_SYNC_NOTIFY,
		//服务车大平台上的同步消息，包含小小平台消息的推送以及推送消息
		BUS_SERVER_SYNC_NOTIFY,
		//推送消息，用于APP激活消息
		ONLY_PUSH_NOTIFY;
		
		/**
		 * Any other code falls back to BOX_SERVER_SYNC_NOTIFY; for example, 0 (left by the
		 * no-argument constructor) and 7 both give it.
		 */
		public static NotifyType getEnumByNotifyType(byte type){
			NotifyType notifyType;
			switch (type) {
			case 1:
				notifyType = BOX_SERVER_SYNC_NOTIFY;
				break;
			case 2:
				notifyType = BUS_SERVER_SYNC_NOTIFY;
				break;
			case 3:
				notifyType = ONLY_PUSH_NOTIFY;
				break;
			default:
				notifyType = BOX_SERVER_SYNC_NOTIFY;
				break;
			}
			return notifyType;
		}
		
		/**
		 * A null type throws NullPointerException at the switch; none of the three constants
		 * reaches the default branch.
		 */
		public static byte getNotifyTypeByEnum(NotifyType type){
			byte notifyType;
			switch (type) {
			case BOX_SERVER_SYNC_NOTIFY:
				notifyType = 1;
				break;
			case BUS_SERVER_SYNC_NOTIFY:
				notifyType = 2;
				break;
			case ONLY_PUSH_NOTIFY:
				notifyType = 3;
				break;
			default:
				notifyType = 1;
				break;
			}
			return notifyType;
		}
	};
	
	/**
	 * 消息提醒方式
	 */
	private byte notifyType;
	/**
	 * 消息提醒的文案
	 */
	private String alertMsg;
	/**
	 * 消息提醒正文
	 */
	private byte[] pushPacket;
	/**
	 * Starts at -1; only the four-argument constructor, setBadge and readFromParcel change it.
	 */
	private int badge = -1;
	
	public NotifyMsg(){}
	
	public NotifyMsg(NotifyType type){
		this.notifyType = NotifyType.getNotifyTypeByEnum(type);
	}
	
	public NotifyMsg(NotifyType type, String alertMsg) {
		this.notifyType = NotifyType.getNotifyTypeByEnum(type);
		this.alertMsg = alertMsg;
	}

	public NotifyMsg(NotifyType type, String alertMsg, byte[] pushPacket) {
		this.notifyType = NotifyType.getNotifyTypeByEnum(type);
		this.alertMsg = alertMsg;
		this.pushPacket = pushPacket;
	}
	
	public NotifyMsg(NotifyType type, String alertMsg, byte[] pushPacket, int badge) {
		this.notifyType = NotifyType.getNotifyTypeByEnum(type);
		this.alertMsg = alertMsg;
		this.pushPacket = pushPacket;
		this.badge = badge;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAlertMsg() {
		return alertMsg;
	}
	
	public int getBadge() {
		return badge;
	}

	public NotifyType getNotifyType() {
		return NotifyType.getEnumByNotifyType(notifyType);
	}

	public byte[] getPushPacket() {
		return pushPacket;
	}

	public void readFromParcel(Parcel source) {
		this.notifyType = source.readByte();
		this.alertMsg = source.readString();
		int datasize = source.readInt();
		// A length of 0 leaves pushPacket null, so an empty array sent through writeToParcel comes
		// back as null rather than as an empty array.
		if(datasize > 0){
			this.pushPacket = new byte[datasize];
			source.readByteArray(pushPacket);
		}
		this.badge = source.readInt();
	}

	public void setAlertMsg(String alertMsg){
		this.alertMsg = alertMsg;
	}

	public void setBadge(int badge) {
		this.badge = badge;
	}
	
	public void setPushPacket(byte[] pushPacket) {
		this.pushPacket = pushPacket;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(notifyType);
		dest.writeString(alertMsg);
		if(pushPacket!=null && pushPacket.length > 0){
			// The explicit length comes first so readFromParcel can allocate an array of the right
			// size before readByteArray fills it.
			dest.writeInt(pushPacket.length);
			dest.writeByteArray(pushPacket);
		}else{
			//初始writeByteArray不能写入空对象，因为初始值会填成null
			dest.writeInt(0);
		}
		// The badge goes last, after the optional payload, which is why the reader must consume
		// the payload first to find it.
		dest.writeInt(badge);
	}

	public static final Parcelable.Creator<NotifyMsg> CREATOR = new Parcelable.Creator<NotifyMsg>() {
		@Override
		public NotifyMsg createFromParcel(Parcel source) {
			NotifyMsg messageNotify = new NotifyMsg();
			messageNotify.readFromParcel(source);
			return messageNotify;
		}

		@Override
		public NotifyMsg[] newArray(int size) {
			return new NotifyMsg[size];
		}
	};
	
}
