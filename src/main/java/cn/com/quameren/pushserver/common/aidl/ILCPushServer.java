/*
 * Push-service operations: open and close a user's connection with an ILCMessageListener, register
 * a channel, and query connection state, with no RemoteException declared.
 */
package cn.com.quameren.pushserver.common.aidl;

public interface ILCPushServer {
	public boolean isConnectedWithServer();
	public void openPushServer(final ILCMessageListener messageListener, final int user_id, final byte channel_key, final long user_token);
	public void closePushServer(final ILCMessageListener messageListener, final int user_id, final long user_token, final boolean forced);
	public void registerMessageServer(final int user_id, final long user_token, final byte channelKey);
}
