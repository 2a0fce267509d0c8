/*
 * A Binder interface for the push service that lets a client in another process call open, close,
 * register and the connection check. Stub runs in the service process: onTransact checks the
 * descriptor, unpacks arguments in a fixed order and calls the abstract methods. Proxy runs in the
 * client and packs the same arguments in the same order before transact. asInterface picks between
 * the local object and a Proxy, and the four TRANSACTION codes tie each Proxy method to its
 * onTransact case.
 */
package cn.com.quameren.pushserver.common.aidl;

import android.os.RemoteException;

public interface IPushServer extends android.os.IInterface {
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements IPushServer {
		/**
		 * Written as the first token of every call and checked by enforceInterface, which throws
		 * when the strings differ; it is also the key queryLocalInterface looks up.
		 */
		private static final String DESCRIPTOR = "cn.com.quameren.pushserver.common.aidl.IPushServer";

		/** Construct the stub at attach it to the interface. */
		public Stub() {
			// Registers this object under DESCRIPTOR, so that queryLocalInterface on the same
			// binder returns it and asInterface can skip the proxy within one process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IPushServer interface, generating a
		 * proxy if needed.
		 */
		public static IPushServer asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// In the same process this yields the Stub itself, so calls become direct Java calls
			// with no Parcel; across processes it is null and a Proxy wraps the binder.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IPushServer))) {
				return ((IPushServer) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data,	android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
			// The framework's descriptor query, answered with DESCRIPTOR.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_openPushServer: {
				data.enforceInterface(DESCRIPTOR);
				// The listener arrives as a binder and IMessageListener.Stub.asInterface turns it
				// back into an object; a null binder yields a null listener.
				IMessageListener iMessageListener = IMessageListener.Stub
						.asInterface(data.readStrongBinder());
				// The read order int user id, byte channel key, long token must match the write
				// order in Proxy.openPushServer.
				int _arg1 = data.readInt();
				byte _arg2 = data.readByte();
				long _arg3 = data.readLong();
				this.openPushServer(iMessageListener, _arg1, _arg2, _arg3);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_closePushServer: {
				data.enforceInterface(DESCRIPTOR);
				IMessageListener iMessageListener = IMessageListener.Stub
						.asInterface(data.readStrongBinder());
				int _arg1 = data.readInt();
				long _arg2 = data.readLong();
				// The boolean travels as an int; any nonzero value is read as true, matching the 1
				// or 0 Proxy.closePushServer writes.
				boolean _arg3 = data.readInt() != 0;
				this.closePushServer(iMessageListener, _arg1, _arg2, _arg3);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_registerMessageServer: {
				data.enforceInterface(DESCRIPTOR);
				// This order (int, long, byte) differs from openPushServer's (int, byte, long);
				// each case reads exactly as its own Proxy method writes.
				int _arg1 = data.readInt();
				long _arg2 = data.readLong();
				byte _arg3  = data.readByte();
				this.registerMessageServer(_arg1, _arg2,_arg3);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_isConnectedWithServer:{
				data.enforceInterface(DESCRIPTOR);
				boolean _arg = isConnectedWithServer();
				// The no-exception header must precede the result so Proxy's readException
				// consumes it before readInt reads the flag.
				reply.writeNoException();
				reply.writeInt((_arg)?1:0);
				return true;
			}
			
			}
			// Unknown codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Client-side view of a remote service; every method serializes its arguments into a
		 * Parcel and blocks on mRemote.transact.
		 */
		private static class Proxy implements IPushServer {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void openPushServer(IMessageListener messageListener, int user_id, byte channel_key, long user_token)
					throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null listener is sent as a null binder.
					_data.writeStrongBinder((((messageListener != null)) ? (messageListener.asBinder()) : (null)));
					_data.writeInt(user_id);
					_data.writeByte(channel_key);
					_data.writeLong(user_token);
					// Flags 0 make the call synchronous, so transact returns only after onTransact
					// finishes; readException then rethrows any exception the service reported.
					mRemote.transact(Stub.TRANSACTION_openPushServer, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void closePushServer(IMessageListener messageListener, int user_id, long user_token, boolean forced) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((((messageListener != null)) ? (messageListener.asBinder()) : (null)));
					_data.writeInt(user_id);
					_data.writeLong(user_token);
					_data.writeInt(forced ? 1 : 0);
					mRemote.transact(Stub.TRANSACTION_closePushServer, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void registerMessageServer(int user_id, long user_token, byte channelKey) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(user_id);
					_data.writeLong(user_token);
					_data.writeByte(channelKey);
					mRemote.transact(Stub.TRANSACTION_registerMessageServer, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public boolean isConnectedWithServer() throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_isConnectedWithServer, _data, _reply, 0);
					_reply.readException();
					// Any nonzero int means connected, mirroring the 1 or 0 written by the Stub.
					return _reply.readInt() != 0;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

		}

		/**
		 * Stub and Proxy must agree on these four codes; changing one on a single side sends calls
		 * to the wrong case or to Binder's default handling.
		 */
		static final int TRANSACTION_openPushServer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_closePushServer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_registerMessageServer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_isConnectedWithServer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
	}

	/**
	 * @param user_id
	 *            用户id 必填
	 * @param user_token
	 *            用户token 必填
	 * @throws RemoteException
	 */
	public void openPushServer(IMessageListener listener, int user_id, byte channel_key, long user_token) throws android.os.RemoteException;

	/**
	 * @param user_id
	 *            用户id 必填
	 * @param user_token
	 *            用户token 必填
	 * @throws RemoteException
	 */
	public void closePushServer(IMessageListener listener, int user_id, long user_token,boolean mForce) throws android.os.RemoteException;

	/**
	 * @param user_id
	 *            用户id 必填
	 * @param user_token
	 *            用户token 必填
	 * @param channelKey
	 *            频道关键字 必填
	 * @throws RemoteException
	 */
	public void registerMessageServer(int user_id, long user_token, byte channelKey) throws android.os.RemoteException;
	
	/**
	 * 是否连接到服务端
	 * @return
	 * @throws RemoteException
	 */
	public boolean isConnectedWithServer() throws RemoteException;
	
}
