/*
 * Stand-in for the push router (part of the push stand-in, see PushStandIn): tells a phone which push
 * server to open its pipe to, as pushserver.fakehttp.GetRemoteServerRouterTask asks it. One request per
 * connection, sent whole and half-closed:
 *   int32 length, 0x11, key(16) = MD5(time + manager password + device token), time(8), device token
 * The answer, then the connection closes:
 *   int32 length, 0x22, status 0x20, push server ip(4), port(2), pSecurityKey (hex text, UTF-8)
 * or int32 length 6, 0x22, status 0x40 when the key does not check out (0x41 for a malformed request).
 */
package standin.push;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class PushRouter {

    private final int port;
    private final PushServer pushServer;
    private ServerSocket socket;

    PushRouter(int port, PushServer pushServer) {
        this.port = port;
        this.pushServer = pushServer;
    }

    void start() {
        socket = PushStandIn.listen("push router", port);
        PushStandIn.serve("push-router", socket, this::answer);
    }

    void stop() {
        PushStandIn.close(socket);
    }

    private void answer(Socket client) throws Exception {
        byte[] in = PushStandIn.readAll(client);
        byte status;
        byte[] key = null;
        if (in.length < 29 + 16 || in[4] != 0x11) {
            status = 0x41;
        } else {
            byte[] sent = PushStandIn.slice(in, 5, 16);
            byte[] time = PushStandIn.slice(in, 21, 8);
            byte[] token = PushStandIn.slice(in, 29, in.length - 29);
            byte[] expected = PushStandIn.md5(time, PushStandIn.utf8(PushStandIn.MANAGER_PASSWORD), token);
            status = Arrays.equals(sent, expected) ? (byte) 0x20 : 0x40;
            key = PushStandIn.utf8(PushStandIn.hex(PushServer.pipeKey(token)));
        }
        ByteBuffer out;
        if (status == 0x20) {
            out = ByteBuffer.allocate(12 + key.length);
            out.putInt(12 + key.length).put((byte) 0x22).put(status).put(new byte[]{127, 0, 0, 1})
                    .putShort((short) pushServer.port()).put(key);
        } else {
            out = ByteBuffer.allocate(6);
            out.putInt(6).put((byte) 0x22).put(status);
        }
        OutputStream os = client.getOutputStream();
        os.write(out.array());
        os.flush();
    }
}
