/*
 * Carries a message-box server's IP and port, a key string and a response status, and moves them
 * between processes as a Parcelable. writeToParcel and readFromParcel use one field order: IP,
 * key, port, ack code, ack message. CREATOR rebuilds an instance by creating an empty object and
 * calling readFromParcel on it.
 */
package cn.com.quameren.pushserver.common;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBoxServerRouter implements Parcelable {
	private String IP;
	private String bSecurityKey;
	private int port;
	private ResponseStatus status;
	
	public MessageBoxServerRouter(){}
	
	public MessageBoxServerRouter(String IP, int port,String bSecurityKey) {
		this.IP = IP;
		this.port = port;
		this.bSecurityKey=bSecurityKey;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getIP() {
		return IP;
	}

	public int getPort() {
		return port;
	}
	
	public  ResponseStatus getStatus() {
		return status;
	}

	public String getbSecurityKey() {
		return bSecurityKey;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
	 * every later value into the wrong field.
	 */
	public void readFromParcel(Parcel source) {
		this.IP = source.readString();
		this.bSecurityKey = source.readString();
		this.port = source.readInt();
		// A status is created on every read, so an object rebuilt by CREATOR has a non-null status
		// even when the sender's was null; it then holds ack code 0 and a null message.
		this.status = new ResponseStatus();
		this.status.ackCode=source.readInt();
		this.status.ackMessage=source.readString();
	}
	

	public void setIP(String iP) {
		IP = iP;
	}
	

	public void setPort(int port) {
		this.port = port;
	}
	
	public void setStatus(ResponseStatus status) {
		this.status = status;
	}

	public void setbSecurityKey(String bSecurityKey) {
		this.bSecurityKey = bSecurityKey;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(IP);
		dest.writeString(bSecurityKey);
		dest.writeInt(port);
		// The constructors leave status null; a null status is written with the same values as a
		// fresh ResponseStatus.
		dest.writeInt(status != null ? status.ackCode : 0);
		dest.writeString(status != null ? status.ackMessage : null);
	}

	/**
	 * A non-static inner class, so each instance belongs to an enclosing MessageBoxServerRouter;
	 * readFromParcel supplies that through its implicit this.
	 */
	public class ResponseStatus{
		public int ackCode;
		public String ackMessage;
		
		public ResponseStatus(){}
		public ResponseStatus(String ackMessage,int ackCode){
			this.ackMessage=ackMessage;
			this.ackCode=ackCode;
		}
	}
	
	public static final Parcelable.Creator<MessageBoxServerRouter> CREATOR = new Parcelable.Creator<MessageBoxServerRouter>() {
		@Override
		public MessageBoxServerRouter createFromParcel(Parcel source) {
			MessageBoxServerRouter messageRouter = new MessageBoxServerRouter();
			messageRouter.readFromParcel(source);
			return messageRouter;
		}

		@Override
		public MessageBoxServerRouter[] newArray(int size) {
			return new MessageBoxServerRouter[size];
		}
	};
}
