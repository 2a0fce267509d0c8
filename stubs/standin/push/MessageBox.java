/*
 * Stand-in for the message box server (part of the push stand-in, see PushStandIn): registers a user's
 * phone for an app (pushserver.fakehttp MsbUserRegisterRequest / MsbUserUnRegisterRequest, one request
 * per connection, half-closed) and keeps each user's messages until the phone syncs them through the
 * RPC MsgboxService.syncMsg (babel.base.RpcClientChannel, at the address the register answer names).
 *   register:   int16 length 56, 0x11, app key(2), user id(8), token(16), key(16) = MD5(time + manager
 *               password + user id), time(8), channel, device type, device attribute
 *               -> int16 length, 0x22, 0x20, ip(4), port(2), bSecurityKey(16) (0x22, 0x40 when refused)
 *   unregister: int16 length 55, 0x40, app key(2), user id(8), token(16), device type, key(16), time(8),
 *               status -> int16 length 4, 0x41, ack (0x20, or 0x40 when refused)
 *   syncMsg:    int32 name length, name, int32 request length, SyncMsgRequest -> status byte (0 done),
 *               int32 length, SyncMsgResponse: ack 32 with the messages after the request's sync key, 33
 *               when there are none, 69 for a phone not registered, 64 for a wrong bSecurityKey
 *               (MD5(time + bSecurityKey + app key), hex).
 * A message is a MessageBase.Message whose extension is a MessageExt.TextExtension holding the app's JSON.
 */
package standin.push;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.quameren.babel.msgpn.protocol.MessageBase;
import cn.com.quameren.babel.msgpn.protocol.MessageExt;
import cn.com.quameren.babel.msgpn.protocol.MsgpnCom;
import cn.com.quameren.babel.msgpn.protocol.MsgpnCommon;

public class MessageBox {

    /** The sync category that the push notices name and the packets carry (6000, messages). */
    static final int CATEGORY = 6000;

    /** One phone registered for an app and a user. */
    static class Registration {
        int appKey;
        long userId;
        String token;
        byte[] secret;
    }

    /** One kept message, numbered per user; the number is the sync key a phone has read up to. */
    static class Kept {
        long key;
        String alert;
        String body;
    }

    private final int port;
    private final PushServer pushServer;
    private ServerSocket socket;
    private ServerSocket rpc;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Registration> registrations = new ConcurrentHashMap<String, Registration>();
    private final Map<Long, List<Kept>> kept = new ConcurrentHashMap<Long, List<Kept>>();

    MessageBox(int port, PushServer pushServer) {
        this.port = port;
        this.pushServer = pushServer;
    }

    void start() {
        socket = PushStandIn.listen("message box", port);
        PushStandIn.serve("message-box", socket, this::register);
        rpc = PushStandIn.listen("message box RPC", 0);
        PushStandIn.serve("message-box-rpc", rpc, this::call);
    }

    void stop() {
        PushStandIn.close(socket);
        PushStandIn.close(rpc);
    }

    void reset() {
        registrations.clear();
        kept.clear();
    }

    /** Whether a user has a phone registered (for any app). */
    public boolean isRegistered(String userId) {
        for (Registration r : registrations.values()) {
            if (String.valueOf(r.userId).equals(userId)) {
                return true;
            }
        }
        return false;
    }

    synchronized void deliver(long userId, String body) {
        List<Kept> list = kept.computeIfAbsent(userId, k -> new ArrayList<Kept>());
        Kept k = new Kept();
        k.key = list.isEmpty() ? 1 : list.get(list.size() - 1).key + 1;
        k.body = body;
        JsonElement alert = JsonParser.parseString(body).getAsJsonObject().get("alert");
        k.alert = alert == null ? "" : alert.getAsString();
        list.add(k);
        for (Registration r : registrations.values()) {
            if (r.userId == userId) {
                pushServer.push(r.token, r.appKey, CATEGORY, PushStandIn.utf8(k.alert));
            }
        }
    }

    private static String id(int appKey, long userId) {
        return appKey + "/" + userId;
    }

    private void register(Socket client) throws Exception {
        byte[] in = PushStandIn.readAll(client);
        byte[] answer;
        if (in.length >= 56 && in[2] == 0x11) {
            int appKey = PushStandIn.shortAt(in, 3);
            byte[] userId = PushStandIn.slice(in, 5, 8);
            byte[] key = PushStandIn.slice(in, 29, 16);
            byte[] time = PushStandIn.slice(in, 45, 8);
            if (Arrays.equals(key, PushStandIn.md5(time, PushStandIn.utf8(PushStandIn.MANAGER_PASSWORD), userId))) {
                Registration r = new Registration();
                r.appKey = appKey;
                r.userId = PushStandIn.longAt(userId, 0);
                r.token = PushStandIn.hex(PushStandIn.slice(in, 13, 16));
                Registration before = registrations.get(id(appKey, r.userId));
                if (before != null && before.token.equals(r.token)) {
                    // the same phone again (it asks anew after a refused sync): it keeps its key
                    r = before;
                } else {
                    r.secret = new byte[16];
                    random.nextBytes(r.secret);
                    registrations.put(id(appKey, r.userId), r);
                }
                answer = ByteBuffer.allocate(26).putShort((short) 26).put((byte) 0x22).put((byte) 0x20)
                        .put(new byte[]{127, 0, 0, 1}).putShort((short) rpc.getLocalPort()).put(r.secret).array();
            } else {
                answer = new byte[]{0, 4, 0x22, 0x40};
            }
        } else if (in.length >= 55 && in[2] == 0x40) {
            int appKey = PushStandIn.shortAt(in, 3);
            byte[] userId = PushStandIn.slice(in, 5, 8);
            byte[] key = PushStandIn.slice(in, 30, 16);
            byte[] time = PushStandIn.slice(in, 46, 8);
            boolean ok = Arrays.equals(key, PushStandIn.md5(time, PushStandIn.utf8(PushStandIn.MANAGER_PASSWORD), userId));
            if (ok) {
                registrations.remove(id(appKey, PushStandIn.longAt(userId, 0)));
            }
            answer = new byte[]{0, 4, 0x41, (byte) (ok ? 0x20 : 0x40)};
        } else {
            answer = new byte[]{0, 4, 0x22, 0x41};
        }
        OutputStream out = client.getOutputStream();
        out.write(answer);
        out.flush();
    }

    private void call(Socket client) throws Exception {
        client.setSoTimeout(6000);
        DataInputStream in = new DataInputStream(client.getInputStream());
        byte[] name = new byte[in.readInt()];
        in.readFully(name);
        byte[] request = new byte[in.readInt()];
        in.readFully(request);
        DataOutputStream out = new DataOutputStream(client.getOutputStream());
        byte[] answer;
        if (!"MsgboxService.syncMsg".equals(new String(name, "UTF-8"))) {
            answer = PushStandIn.utf8("no such method: " + new String(name, "UTF-8"));
            out.writeByte(1);
        } else {
            answer = sync(MsgpnCom.SyncMsgRequest.parseFrom(request)).toByteArray();
            out.writeByte(0);
        }
        out.writeInt(answer.length);
        out.write(answer);
        out.flush();
    }

    private synchronized MsgpnCom.SyncMsgResponse sync(MsgpnCom.SyncMsgRequest request) {
        MsgpnCom.SyncMsgResponse.Builder answer = MsgpnCom.SyncMsgResponse.newBuilder();
        Registration r = registrations.get(id(request.getAppKey(), request.getUserId()));
        if (r == null || !r.token.equalsIgnoreCase(request.getDeviceToken())) {
            return answer.setAckCode(69).build();
        }
        byte[] time = ByteBuffer.allocate(8).putLong(request.getTime()).array();
        byte[] appKey = ByteBuffer.allocate(2).putShort((short) request.getAppKey()).array();
        if (!PushStandIn.hex(PushStandIn.md5(time, r.secret, appKey)).equalsIgnoreCase(request.getBSecurityKey())) {
            return answer.setAckCode(64).build();
        }
        MsgpnCommon.MsgPacket.Builder packet = MsgpnCommon.MsgPacket.newBuilder().setCategoryKey(request.getCategoryKey())
                .setNextNum(-1).setNextByte(0).setNewSyncKey(request.getSyncKey());
        List<Kept> list = kept.get(request.getUserId());
        if (list != null) {
            for (Kept k : list) {
                if (k.key > request.getSyncKey()) {
                    MessageBase.Message m = MessageBase.Message.newBuilder().setNotifyContent(k.alert)
                            .setMessageExtension(MessageExt.TextExtension.newBuilder().setBody(k.body).build().toByteString())
                            .build();
                    packet.addMsgContent(ByteString.copyFrom(m.toByteArray())).setNewSyncKey(k.key);
                }
            }
        }
        return answer.setAckCode(packet.getMsgContentCount() > 0 ? 32 : 33).setMsgPacket(packet).build();
    }
}
