package cn.com.quameren.pushserver.common.aidl;

/**
 * Binder form of the push client's listener, as IPushServer passes it across processes. Only the
 * binder plumbing IPushServer uses is here; the in-process callbacks are ILCMessageListener.
 */
public interface IMessageListener extends android.os.IInterface {
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements IMessageListener {
		/**
		 * Both processes must use this same descriptor, or queryLocalInterface and the binder
		 * calls will not match.
		 */
		private static final String DESCRIPTOR = "cn.com.quameren.pushserver.common.aidl.IMessageListener";

		public Stub() {
			// Registering with the descriptor lets queryLocalInterface in this process find this
			// object directly.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IMessageListener interface, generating a proxy if needed.
		 */
		public static IMessageListener asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// In the same process this returns the Stub itself and calls stay direct; otherwise
			// the binder is wrapped in a Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IMessageListener))) {
				return ((IMessageListener) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			// The stub is its own binder.
			return this;
		}

		private static class Proxy implements IMessageListener {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				// Returns the remote binder unchanged, so passing the proxy on hands over the same
				// remote object.
				return mRemote;
			}
		}
	}
}
