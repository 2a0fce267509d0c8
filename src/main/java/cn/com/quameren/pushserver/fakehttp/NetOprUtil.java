/*
 * Reads everything a socket sends until end of stream into one byte array. It collects up to 1024
 * bytes per read and joins the chunks once reading stops.
 */
package cn.com.quameren.pushserver.fakehttp;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;

public class NetOprUtil {

    /**
     * 返回socket的内容
     *
     * @param socket
     * @return
     * @throws IOException
     */
    public static byte[] readSocket(Socket socket) throws IOException {
        ArrayList<byte[]> bl = new ArrayList<byte[]>();
        InputStream is = socket.getInputStream();
        int len;
        int totallen = 0;
        byte[] tmp = null;
        try {
            for (;;) {
                tmp = new byte[1024];
                // With the 2000 ms soTimeout set by GetRemoteServerRouterTask, a read that waits
                // longer throws SocketTimeoutException, which is an IOException.
                len = is.read(tmp);
                // read returns -1 at end of stream, which ends the loop.
                if (len <= 0)
                    break;
                totallen += len;
                byte[] treadBuf = new byte[len];
                System.arraycopy(tmp, 0, treadBuf, 0, len);
                bl.add(treadBuf);
            }
        } catch (IOException e) {
            // 读取出错或超时时向调用方抛出异常
            throw e;
        }
        // Example: reads of 1024 and 300 bytes give a totallen of 1324 and are copied in order at
        // offsets 0 and 1024. If the stream ends at once, the result is an empty array.
        tmp = new byte[totallen];
        int pos = 0;
        for (int i = 0; i < bl.size(); i++) {
            byte[] tm = bl.get(i);
            System.arraycopy(tm, 0, tmp, pos, tm.length);
            pos += tm.length;
        }
        return tmp;
    }
}
