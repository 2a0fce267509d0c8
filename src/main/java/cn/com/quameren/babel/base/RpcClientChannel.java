package cn.com.quameren.babel.base;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import com.google.protobuf.BlockingRpcChannel;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcChannel;
import com.google.protobuf.RpcController;
import com.google.protobuf.ServiceException;

/**
 * 通过socket调用protobuf服务的客户端通道 (used by sync.getmessage.GetMessageTask through
 * MsgpnMsgboxService.MsgboxService.newBlockingStub).
 * <p>
 * Each call opens one TCP connection to host:port and sends, in this order (numbers are 4-byte
 * big-endian ints, as DataOutputStream writes them):
 * <pre>
 *   int   length of the method name, then the name in UTF-8: the method's full name, "MsgboxService.syncMsg"
 *   int   length of the request, then the request message in protobuf encoding
 * </pre>
 * The server answers on the same connection and then closes it:
 * <pre>
 *   byte  status: 0 = success, anything else = failure
 *   int   length, then on success the response message in protobuf encoding,
 *         on failure the error text in UTF-8
 * </pre>
 * A failure, or an I/O error, marks the controller failed and is thrown as ServiceException.
 */
public class RpcClientChannel implements RpcChannel, BlockingRpcChannel {

	/** 连接和读取的超时时间(毫秒) */
	private static final int TIMEOUT = 6000;

	private String host;
	private int port;

	/**
	 * Nothing here changes after construction, and every call opens and closes its own socket.
	 */
	private RpcClientChannel(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public static RpcClientChannel getRpcClientChannel(String host, int port) {
		return new RpcClientChannel(host, port);
	}

	public RpcController newRpcController() {
		return new ClientRpcController();
	}

	public Message callBlockingMethod(Descriptors.MethodDescriptor method, RpcController controller,
			Message request, Message responsePrototype) throws ServiceException {
		// The socket is created before the try so that the finally closes it on every path,
		// including a connect that fails or times out.
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, port), TIMEOUT);
			// This bounds each read, not the whole call. A server that keeps sending slowly can
			// hold the call past 6 seconds. A timeout arrives as an IOException and ends in the
			// catch below.
			socket.setSoTimeout(TIMEOUT);
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			byte[] name = method.getFullName().getBytes("UTF-8");
			byte[] body = request.toByteArray();
			// Lengths count bytes, not characters. For "MsgboxService.syncMsg" the header is 4 +
			// 21 + 4 bytes before the request body.
			out.writeInt(name.length);
			out.write(name);
			out.writeInt(body.length);
			out.write(body);
			out.flush();

			DataInputStream in = new DataInputStream(socket.getInputStream());
			int status = in.readByte();
			byte[] answer = new byte[in.readInt()];
			// If the server closes before sending the whole body, this throws EOFException, which
			// becomes a ServiceException.
			in.readFully(answer);
			if (status != 0) {
				throw fail(controller, new String(answer, "UTF-8"));
			}
			// Malformed bytes throw InvalidProtocolBufferException, an IOException, and reach the
			// catch. A missing required field makes build() throw an unchecked exception instead.
			return responsePrototype.newBuilderForType().mergeFrom(answer).build();
		} catch (IOException e) {
			throw fail(controller, "rpc " + method.getFullName() + " to " + host + ":" + port + " failed: " + e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 异步接口: runs the call at once on the calling thread; on failure done gets null and the
	 * controller says why.
	 */
	public void callMethod(Descriptors.MethodDescriptor method, RpcController controller, Message request,
			Message responsePrototype, RpcCallback<Message> done) {
		Message response = null;
		try {
			response = callBlockingMethod(method, controller, request, responsePrototype);
		} catch (ServiceException e) {
			// the controller already holds the reason
		}
		// done runs on every path, with null when the call failed.
		done.run(response);
	}

	/**
	 * The controller may be null. The exception is returned, not thrown, so callers write "throw
	 * fail(...)" and the compiler sees the branch end.
	 */
	private static ServiceException fail(RpcController controller, String reason) {
		if (controller != null) {
			controller.setFailed(reason);
		}
		return new ServiceException(reason);
	}

	/**
	 * 客户端的调用控制: keeps whether the last call failed and why.
	 */
	private static class ClientRpcController implements RpcController {
		private String errorText;
		private boolean canceled;

		public void reset() {
			errorText = null;
			canceled = false;
		}

		public boolean failed() {
			return errorText != null;
		}

		public String errorText() {
			return errorText;
		}

		public void startCancel() {
			canceled = true;
		}

		public void setFailed(String reason) {
			errorText = reason;
		}

		public boolean isCanceled() {
			return canceled;
		}

		public void notifyOnCancel(RpcCallback<Object> callback) {
		}
	}
}
