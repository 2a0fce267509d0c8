/*
 * Stand-in for the app's push servers, which are not to be had here: the push router, the push server
 * and the message box that pushserver.* and sync.* reach (see PushRouter, PushServer, MessageBox). All
 * listen on 127.0.0.1: the router and the message box at the ports res/xml/configure_*.xml give, the push
 * server and the message box's RPC at the free ports that the router's and the message box's answers
 * name. The HTTP stand-in (ApiServer) hands each new message for a user on to deliver().
 */
package standin.push;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PushStandIn {

    /** The manager password that the app's Server_Security puts into its router and message-box keys. */
    static final String MANAGER_PASSWORD = "<manager-password>";

    public final PushServer pushServer;
    public final MessageBox messageBox;
    public final PushRouter router;

    public PushStandIn(int routerPort, int messageBoxPort) {
        pushServer = new PushServer();
        messageBox = new MessageBox(messageBoxPort, pushServer);
        router = new PushRouter(routerPort, pushServer);
    }

    /** The stand-ins at the router and message-box ports that an app configuration file (res/xml/configure_*.xml) names. */
    public static PushStandIn fromConfigure(String path) throws IOException {
        String xml = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)), StandardCharsets.UTF_8);
        return new PushStandIn(port(xml, "pushserver"), port(xml, "messageboxserver"));
    }

    private static int port(String xml, String tag) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<" + tag + "[^>]*port=\"(\\d+)\"").matcher(xml);
        if (!m.find()) {
            throw new IllegalArgumentException("no " + tag + " port in the configuration");
        }
        return Integer.parseInt(m.group(1));
    }

    public PushStandIn start() {
        pushServer.start();
        messageBox.start();
        router.start();
        return this;
    }

    /** A new message (the app's push JSON) for a user: the message box keeps it for sync and the push server tells the user's phones. */
    public void deliver(String userId, String body) {
        messageBox.deliver(Long.parseLong(userId), body);
    }

    /** Forgets the registered phones, open pipes and kept messages, as a restarted server would. */
    public void reset() {
        pushServer.reset();
        messageBox.reset();
    }

    public void stop() {
        router.stop();
        messageBox.stop();
        pushServer.stop();
    }

    /** Listens on 127.0.0.1:port, or returns null with a clear message when the port is taken (another run holds it). */
    static ServerSocket listen(String name, int port) {
        try {
            ServerSocket s = new ServerSocket();
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            return s;
        } catch (IOException e) {
            System.err.println("push stand-in: " + name + " can't listen on 127.0.0.1:" + port + " (" + e.getMessage()
                    + "; another run may hold it), so the app's push connection fails until it is free");
            return null;
        }
    }

    /** Runs the accept loop of a server socket on a daemon thread, each connection on its own thread. */
    static void serve(final String name, final ServerSocket socket, final Handler handler) {
        if (socket == null) {
            return;
        }
        Thread t = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    final Socket client = socket.accept();
                    Thread c = new Thread(() -> {
                        try {
                            handler.handle(client);
                        } catch (Exception e) {
                            // a dropped connection ends its thread
                        } finally {
                            try {
                                client.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }, name + "-connection");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, name);
        t.setDaemon(true);
        t.start();
    }

    interface Handler {
        void handle(Socket client) throws Exception;
    }

    static void close(ServerSocket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    /** Reads what the client sends until it half-closes (the router and the message box requests). */
    static byte[] readAll(Socket client) throws IOException {
        client.setSoTimeout(5000);
        InputStream in = client.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static byte[] md5(byte[]... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            for (byte[] p : parts) {
                md.update(p);
            }
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] slice(byte[] b, int from, int length) {
        byte[] out = new byte[length];
        System.arraycopy(b, from, out, 0, length);
        return out;
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02X", x & 0xFF));
        }
        return s.toString();
    }

    static long longAt(byte[] b, int from) {
        long l = 0;
        for (int i = 0; i < 8; i++) {
            l = (l << 8) | (b[from + i] & 0xFF);
        }
        return l;
    }

    static int shortAt(byte[] b, int from) {
        return ((b[from] & 0xFF) << 8) | (b[from + 1] & 0xFF);
    }
}
