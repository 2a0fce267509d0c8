/*
 * Turns a raw Msb frame into one of four command objects. decode checks that at least four bytes
 * are present, reads the command byte at index 2 (just after the two-byte length prefix) and hands
 * the whole array to the matching decodeXxx method. Each of those methods reads its fields at
 * fixed offsets starting at index 3. The length prefix itself is never read: variable field sizes
 * come from the array length. Failures inside a field decoder are rethrown as CodecException code
 * 2, while a frame under four bytes or an unknown command byte gives code 1. The layouts mirror
 * those that MbsmEncoder writes.
 */
package cn.com.quameren.pushserver.fakehttp.codedc;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserRegisterRequest;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserRegisterResponse;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserUnRegisterRequest;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserUnRegisterResponse;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.DataConvertUtil;

/***
 * Msb解码器
 * 
 */
public class MbsmDecoder {
    /**
     * Four bytes is the size of the shortest frame (length, type, one payload byte). Passing this
     * check does not mean the longer layouts fit: their overruns show up later inside the field
     * decoders as code 2.
     */
    public static BaseCommond decode(byte[] client_message) throws CodecException {
        BaseCommond result = null;

        // 消息总长度
        if (client_message.length < 4) {
            throw new CodecException(1, "收到的指令格式非法！");
        }
        // 指令类型
        byte cmdType = client_message[2];

        // The same command values the encoder switches on: 0x11 and 0x22 for the register request
        // and response, 0x40 and 0x41 for the unregister request and response.
        switch (cmdType) {
        case 0x11:
            result = decodeMsbUserRegisterRequest(client_message);
            break;
        case 0x22:
            result = decodeMsbUserRegisterResponse(client_message);
            break;
        case 0x40:
            result = decodeMsbUserUnRegisterRequest(client_message);
            break;
        case 0x41:
            result = decodeMsbUserUnRegisterResponse(client_message);
            break;
        default:
            throw new CodecException(1, "解码时指令格式非法！");
        }

        return result;

    }

    /**
     * 解码Msb消息服务申请请求指令格式MsbUserRegisterRequest
     * 
     * @throws CodecException
     */
    public static MsbUserRegisterRequest decodeMsbUserRegisterRequest(byte[] client_message) throws CodecException {

        MsbUserRegisterRequest result = null;
        try {
            // Fields are read back to back from offset 3: appKey 3–4, userId 5–12, deviceToken
            // 13–28, securityKey 29–44, time 45–52, then channelKey 53, deviceType 54 and
            // deviceAttr 55. A frame shorter than 56 bytes therefore throws inside the try and is
            // reported as code 2.
            int sourcePosition = 3;
            byte[] appKey = new byte[2];
            byte[] userId = new byte[8];
            byte[] deviceToken = new byte[16];            
            byte[] securityKey = new byte[16];
            byte[] time = new byte[8];

            System.arraycopy(client_message, sourcePosition, appKey, 0, appKey.length);
            sourcePosition += appKey.length;
            System.arraycopy(client_message, sourcePosition, userId, 0, userId.length);
            sourcePosition += userId.length;
            System.arraycopy(client_message, sourcePosition, deviceToken, 0, deviceToken.length);
            sourcePosition += deviceToken.length;
            System.arraycopy(client_message, sourcePosition, securityKey, 0, securityKey.length);
            sourcePosition += securityKey.length;
            System.arraycopy(client_message, sourcePosition, time, 0, time.length);
            sourcePosition += time.length;

            byte channelKey = client_message[sourcePosition];
            sourcePosition++;
            byte deviceType = client_message[sourcePosition];
            sourcePosition++;
            byte deviceAttr = client_message[sourcePosition];
            
            String deviceTokenStr = null;
            // Only device type 1 carries a trailing string, made of every byte from offset 56 to
            // the end, decoded as UTF-8. A 56-byte frame gives an empty string, while other device
            // types leave it null and ignore any extra bytes.
            if(deviceType == 1){
                sourcePosition++;
                byte[] sDeviceTokenBytes = new byte[client_message.length-sourcePosition];
                System.arraycopy(client_message, sourcePosition, sDeviceTokenBytes, 0, sDeviceTokenBytes.length);
                deviceTokenStr = new String(sDeviceTokenBytes,"UTF-8");
            }
            // userId and time are rebuilt from their 8-byte slices with
            // DataConvertUtil.bytesToLong, matching the longToBytes calls in the encoder.
            result = new MsbUserRegisterRequest(appKey, DataConvertUtil.bytesToLong(userId), deviceToken, securityKey, DataConvertUtil.bytesToLong(time), channelKey, deviceType, deviceAttr, deviceTokenStr);

        } catch (Exception e) {
            // Catching Exception also covers the checked encoding exception from new String and
            // all index overruns, so callers only ever see CodecException.
            e.printStackTrace();
            String errorMessage = "Msg Box Server消息服务申请请求指令MsbUserRegisterRequest解码时发生错误" + e.getMessage();
            throw new CodecException(2, errorMessage);
        }
        return result;

    }

    /**
     * 解码Msb消息服务申请响应指令格式MsbUserRegisterResponse
     * 
     * @throws CodecException
     */
    public static MsbUserRegisterResponse decodeMsbUserRegisterResponse(byte[] client_message) throws CodecException {
        MsbUserRegisterResponse result = null;
        // The branch depends on the length, not the status. A 4-byte frame is the short error
        // form, holding only the status at 3. Anything longer is read as status 3, ip 4–7, port
        // 8–9 and a security key that fills the rest, so the key is length minus 10 bytes (a
        // 26-byte frame gives a 16-byte key). A 5- to 9-byte frame gives a negative array size,
        // reported as code 2.
        try {
            // 错误码时
            if (client_message.length == 4) {
                result = new MsbUserRegisterResponse(client_message[3]);
            } else {
                int sourcePosition = 3;
                byte status = client_message[sourcePosition];
                sourcePosition++;

                byte[] ip = new byte[4];
                byte[] port = new byte[2];
                byte[] bSecurityKey = new byte[client_message.length - 10];

                System.arraycopy(client_message, sourcePosition, ip, 0, ip.length);
                sourcePosition += ip.length;
                System.arraycopy(client_message, sourcePosition, port, 0, port.length);
                sourcePosition += port.length;
                System.arraycopy(client_message, sourcePosition, bSecurityKey, 0, bSecurityKey.length);
                sourcePosition += bSecurityKey.length;

                result = new MsbUserRegisterResponse(status, ip, port, bSecurityKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "Msg Box Server消息服务申请响应指令MsbUserRegisterResponse解码时发生错误," + e.getMessage();
            throw new CodecException(2, errorMessage);
        }

        return result;
    }

    /**
     * 解码Msb消息服务关闭请求MsbUserUnRegisterRequest
     * 
     * @throws CodecException
     */
    public static MsbUserUnRegisterRequest decodeMsbUserUnRegisterRequest(byte[] client_message) throws CodecException {
        MsbUserUnRegisterRequest result = null;
        try {
            // The layout is appKey 3–4, userId 5–12, deviceToken 13–28, deviceType 29, securityKey
            // 30–45, time 46–53 and status 54. Unlike the register request, deviceType comes
            // before the security key, and a 55-byte frame is the minimum.
            int sourcePosition = 3;
            byte[] appKey = new byte[2];
            byte[] userId = new byte[8];
            byte[] deviceToken = new byte[16];
            byte deviceType;
            byte[] bSecurityKey = new byte[16];
            byte[] time = new byte[8];
            byte status;

            System.arraycopy(client_message, sourcePosition, appKey, 0, appKey.length);
            sourcePosition += appKey.length;
            System.arraycopy(client_message, sourcePosition, userId, 0, userId.length);
            sourcePosition += userId.length;
            System.arraycopy(client_message, sourcePosition, deviceToken, 0, deviceToken.length);
            sourcePosition += deviceToken.length;
            deviceType = client_message[sourcePosition];
            sourcePosition++;

            System.arraycopy(client_message, sourcePosition, bSecurityKey, 0, bSecurityKey.length);
            sourcePosition += bSecurityKey.length;
            System.arraycopy(client_message, sourcePosition, time, 0, time.length);
            sourcePosition += time.length;
            status = client_message[sourcePosition];
            sourcePosition++;

            result = new MsbUserUnRegisterRequest(appKey, DataConvertUtil.bytesToLong(userId), deviceToken, deviceType, bSecurityKey, DataConvertUtil.bytesToLong(time), status);
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "Msg Box Server消息推送服务关闭请求指令MsbUserUnRegisterRequest解码时发生错误" + e.getMessage();
            throw new CodecException(2, errorMessage);
        }
        return result;
    }

    /**
     * 解码Msb消息服务关闭请求响应MsbUserUnRegisterResponse
     * 
     * @throws CodecException
     */
    public static MsbUserUnRegisterResponse decodeMsbUserUnRegisterResponse(byte[] client_message) throws CodecException {
        MsbUserUnRegisterResponse result = null;
        try {
            // Only the ack code at offset 3 is read. When called through decode, index 3 is
            // already known to exist, and any bytes after it are ignored.
            int sourcePosition = 3;
            byte ackCode = client_message[sourcePosition];
            sourcePosition++;

            result = new MsbUserUnRegisterResponse(ackCode);
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "Msg Box Server消息推送服务关闭响应指令MsbUserUnRegisterResponse解码时发生错误," + e.getMessage();
            throw new CodecException(2, errorMessage);
        }
        return result;
    }

}
