/*
 * Raw socket helpers: readSocket drains a socket's input into a single array, while writeSocket
 * sends a buffer, half-closes the output and then closes the socket.
 */
package cn.com.quameren.babel.base;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class NetOprUtil {

	/** Comment: 从socket中读取数据
	 **/
	public static byte[] readSocket(Socket client) throws IOException {
		// get socket-input-stream to read  
		List<byte[]> recvTempList = new ArrayList<byte[]>();
		int totalLen = 0;
		InputStream in = client.getInputStream();
		while (true) {
			//obtain recemsg from client_socket
			byte[] recvBuf = new byte[1024];
			int readLen = 0;
			try {
				// Any failure here, including a read timeout, ends the loop and keeps the bytes
				// already read instead of throwing.
				readLen = in.read(recvBuf);
			} catch(Throwable th) {
				break;
			}
			if (readLen <= 0) {
				break;
			}
			totalLen += readLen;
			byte[] temp_byte_array = new byte[readLen];
			System.arraycopy(recvBuf, 0, temp_byte_array, 0, readLen);
			recvTempList.add(temp_byte_array);
		}
		// Chunks are joined in arrival order, so reads of 1024 and 300 bytes give a 1324-byte
		// array, and no data at all gives an empty array.
		byte[] recevBuf = new byte[totalLen];
		int pos = 0;
		for (int i = 0; i < recvTempList.size(); i++) {
			byte[] temp = recvTempList.get(i);
			System.arraycopy(temp, 0, recevBuf, pos, temp.length);
			pos += temp.length;
		}
		return recevBuf;
	}
	
    public static void writeSocket(Socket client, byte[] buf) throws IOException {
    	OutputStream out = client.getOutputStream();
		out.write(buf);
		out.flush();
		client.shutdownOutput();
		client.close();
    }
}
