/*
 * Stand-in for the push server (part of the push stand-in, see PushStandIn): keeps one pipe per phone,
 * as pushserver.netlayer.ConnectionManager opens it, and pushes a notice down it when the message box
 * has something new for the phone's user. Frames both ways: int16 length (the whole frame), type, body.
 *   phone: 0x11 pipe create: key(16) = MD5(time + pSecurityKey + token), serial(2), token(16), time(8)
 *          0x21 heartbeat, 0x62 push ack: serial(2), 0x40 pipe close
 *   here:  0x12 pipe ack: code (0x20 made, 0x40 key refused), serial(2); 0x22 heartbeat ack: 0x20;
 *          0x61 push: app key(2), category key(2), serial(2), data (the notice's text, UTF-8)
 */
package standin.push;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushServer {

    private ServerSocket socket;
    /** The open pipes by device token (hex). */
    private final Map<String, Socket> pipes = new ConcurrentHashMap<String, Socket>();
    private int serial;

    /** The pSecurityKey for a phone: four bytes of its token, inverted and turned left by 7 bits (Server_Security's simple strategy). */
    static byte[] pipeKey(byte[] token) {
        int input = ((token[15] & 0xFF) << 24) | ((token[11] & 0xFF) << 16) | ((token[7] & 0xFF) << 8) | (token[3] & 0xFF);
        return ByteBuffer.allocate(4).putInt(Integer.rotateLeft(~input, 7)).array();
    }

    void start() {
        socket = PushStandIn.listen("push server", 0);
        PushStandIn.serve("push-server", socket, this::pipe);
    }

    int port() {
        return socket == null ? 0 : socket.getLocalPort();
    }

    void stop() {
        PushStandIn.close(socket);
        reset();
    }

    void reset() {
        for (Socket s : pipes.values()) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        pipes.clear();
    }

    /** Whether a phone has its pipe open. */
    public boolean isOpen(String token) {
        return pipes.containsKey(token.toUpperCase());
    }

    private void pipe(Socket client) throws IOException {
        DataInputStream in = new DataInputStream(client.getInputStream());
        String token = null;
        try {
            while (true) {
                int length = in.readUnsignedShort();
                byte[] frame = new byte[length];
                in.readFully(frame, 2, length - 2);
                switch (frame[2]) {
                    case 0x11:
                        byte[] sent = PushStandIn.slice(frame, 3, 16);
                        byte[] serialNum = PushStandIn.slice(frame, 19, 2);
                        byte[] tokenBytes = PushStandIn.slice(frame, 21, 16);
                        byte[] time = PushStandIn.slice(frame, 37, length - 37);
                        boolean ok = Arrays.equals(sent, PushStandIn.md5(time, pipeKey(tokenBytes), tokenBytes));
                        if (ok) {
                            token = PushStandIn.hex(tokenBytes);
                            Socket old = pipes.put(token, client);
                            if (old != null && old != client) {
                                old.close();
                            }
                        }
                        write(client, new byte[]{0, 6, 0x12, (byte) (ok ? 0x20 : 0x40), serialNum[0], serialNum[1]});
                        break;
                    case 0x21:
                        write(client, new byte[]{0, 4, 0x22, 0x20});
                        break;
                    case 0x40:
                        return;
                    default:
                        // 0x62, the phone's ack of a push: it has handed the notice on
                        break;
                }
            }
        } finally {
            if (token != null) {
                pipes.remove(token, client);
            }
        }
    }

    /** Pushes a notice to a phone whose pipe is open; false when it has none. */
    boolean push(String token, int appKey, int categoryKey, byte[] data) {
        Socket client = pipes.get(token.toUpperCase());
        if (client == null) {
            return false;
        }
        int n;
        synchronized (this) {
            n = ++serial;
        }
        ByteBuffer frame = ByteBuffer.allocate(9 + data.length);
        frame.putShort((short) (9 + data.length)).put((byte) 0x61).putShort((short) appKey).putShort((short) categoryKey)
                .putShort((short) n).put(data);
        try {
            write(client, frame.array());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void write(Socket client, byte[] frame) throws IOException {
        synchronized (client) {
            OutputStream out = client.getOutputStream();
            out.write(frame);
            out.flush();
        }
    }
}
