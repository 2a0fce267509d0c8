/*
 * Serializes the four Msb command objects into frames that MbsmDecoder reads back. encode takes
 * the command type from the object, and each encodeXxx casts the object to its concrete class and
 * computes the total frame size. It then writes that size as a two-byte short at offset 0, the
 * command byte at 2 and the fields at fixed offsets after that. The size counts the whole frame,
 * prefix included. Cast, null and copy failures are all rethrown as CodecException code 1, the
 * same code used for an unknown command type.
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
 * Msb编码器
 * 
 */
public class MbsmEncoder {

    /**
     * The switch relies on getCmdType agreeing with the object's class. An object whose type byte
     * selects another branch fails that branch's cast, and the failure is reported as an encoding
     * error.
     */
    public static byte[] encode(BaseCommond userCommond) throws CodecException {
        byte[] result = null;

        byte cmdType = userCommond.getCmdType();

        switch (cmdType) {
        case 0x11:
            result = encodeMsbUserRegisterRequest(userCommond);
            break;
        case 0x22:
            result = encodeMsbUserRegisterResponse(userCommond);
            break;
        case 0x40:
            result = encodeMsbUserUnRegisterRequest(userCommond);
            break;
        case 0x41:
            result = encodeMsbUserUnRegisterResponse(userCommond);
            break;
        default:
            throw new CodecException(1, "编码时指令格式非法！");
        }

        return result;

    }

    /**
     * 编码Msb消息服务申请请求MsbUserRegisterRequest，整条消息格式(中间无分隔符)：
     * 包长(2个字节 short); Cmd Type (1字节 0x11); 应用Key(长度为2字节); userId(长度为8字节);
     * deviceToken(长度为16字节); Security Key(长度16字节); time(8个字节); 频道号(1字节);
     * 设备类型(1字节); 设备属性(1字节); 设备类型为1时后接sDeviceToken(UTF-8，可变字节)
     * 
     * @throws CodecException
     */
    public static byte[] encodeMsbUserRegisterRequest(BaseCommond userCommond) throws CodecException {
        byte[] result = null;
        try {
            // If the object is not a MsbUserRegisterRequest, this cast throws ClassCastException,
            // which the catch below turns into code 1.
            MsbUserRegisterRequest request = (MsbUserRegisterRequest) userCommond;

            byte[] appKey = request.getAppKey();           
            byte[] userId = DataConvertUtil.longToBytes(request.getUserId());
            byte[] deviceToken = request.getDeviceToken();
            byte[] bSecurityKey = request.getSecurityKey();
            byte[] time = DataConvertUtil.longToBytes(request.getTime());
            byte channelKey = request.getChannelKey();
            byte deviceType = request.getDeviceType();
            byte deviceAttr = request.getDeviceAttr();
            
            
            // The fixed part is 56 bytes: 2 length + 1 type + 2 appKey + 8 userId + 16 deviceToken
            // + 16 securityKey + 8 time + 3 single bytes. Device type 1 appends the UTF-8
            // sDeviceToken, so a 10-byte token gives a 66-byte frame.
            int dataLength;                    
            byte[] sDeviceToken = null;
            
            if(deviceType == 1){
                // With device type 1, a null sDeviceToken throws NullPointerException here, which
                // is reported as code 1.
                sDeviceToken = request.getsDeviceToken().getBytes("UTF-8");
                dataLength = sDeviceToken.length + 56;
            }else{
                dataLength = 56;
            }
            
            result = new byte[dataLength];

            // The cast keeps only 16 bits, so a total above 32767 is written as a wrapped value
            // while the array keeps its real size.
            byte[] dataLengthBytes = DataConvertUtil.shortToBytes((short) dataLength);
            System.arraycopy(dataLengthBytes, 0, result, 0, dataLengthBytes.length);
            result[2] = request.getCmdType();
            // These offsets assume appKey, userId, deviceToken, securityKey and time have exactly
            // 2, 8, 16, 16 and 8 bytes. A shorter array leaves zero bytes at the end of its slot.
            System.arraycopy(appKey, 0, result, 3, appKey.length);
            System.arraycopy(userId, 0, result, 5, userId.length);
            System.arraycopy(deviceToken, 0, result, 13, deviceToken.length);
            System.arraycopy(bSecurityKey, 0, result, 29, bSecurityKey.length);
            System.arraycopy(time, 0, result, 45, time.length);
            result[53] = channelKey;
            result[54] = deviceType;
            result[55] = deviceAttr;
            
            // The string goes last, at offset 56, which is where MbsmDecoder starts reading it for
            // device type 1.
            if(deviceType == 1){
                System.arraycopy(sDeviceToken, 0, result, 56, sDeviceToken.length);
            }

        } catch (Exception e) {
            String errorMessage = "Msg Box Server消息服务申请请求指令MsbUserRegisterRequest编码时发生错误," + e.getMessage();
            e.printStackTrace();
            throw new CodecException(1, errorMessage);
        }
        return result;

    }

    /**
     * 编码Msb消息服务申请响应，整条消息格式(中间无分隔符)：
     * 包长; Cmd Type (1字节 0x22); 状态(1个字节 status); Ip(4个字节);
     * 端口(2字节); Security Key(长度N);
     * 
     * 状态不为0x20时，内容只有包长、Cmd Type和状态
     * 
     * @throws CodecException
     */
    public static byte[] encodeMsbUserRegisterResponse(BaseCommond userCommond) throws CodecException {
        byte[] result = null;
        try {

            MsbUserRegisterResponse response = (MsbUserRegisterResponse) userCommond;
            byte cmdType;
            byte status;
            byte[] ip = null;
            byte[] port = null;
            byte[] bSecurityKey = null;
            int dataLength;

            // Any status other than 0x20 produces the 4-byte error form: length, type and the
            // status at 3. Only status 0x20 adds ip 4–7, port 8–9 and the key from 10, giving 10
            // plus the key length (a 16-byte key makes 26 bytes). MbsmDecoder tells the two forms
            // apart by length alone.
            if (response.getStatus() != (byte) 0x20) {
                dataLength = 4;
                result = new byte[dataLength];
                cmdType = response.getCmdType();
                byte[] dataLengthBytes = DataConvertUtil.shortToBytes((short) dataLength);
                System.arraycopy(dataLengthBytes, 0, result, 0, dataLengthBytes.length);
                result[2] = cmdType;
                status = response.getStatus();
                result[3] = status;
            } else {
                ip = response.getIp();
                port = response.getPort();
                bSecurityKey = response.getbSecurityKey();
                // The short cast below wraps if the key is longer than 32757 bytes, just as in the
                // register request.
                dataLength = bSecurityKey.length + 10;
                byte[] dataLengthBytes = DataConvertUtil.shortToBytes((short) dataLength);
                result = new byte[dataLength];
                System.arraycopy(dataLengthBytes, 0, result, 0, dataLengthBytes.length);
                cmdType = response.getCmdType();
                result[2] = cmdType;
                status = response.getStatus();
                result[3] = status;
                System.arraycopy(ip, 0, result, 4, ip.length);
                System.arraycopy(port, 0, result, 8, port.length);
                System.arraycopy(bSecurityKey, 0, result, 10, bSecurityKey.length);

            }

        } catch (Exception e) {
            String errorMessage = "Msg Box Server消息服务申请响应指令MsbUserRegisterResponse编码时发生错误," + e.getMessage();
            e.printStackTrace();
            throw new CodecException(1, errorMessage);
        }
        return result;

    }

    /**
     * 编码Msb消息服务关闭请求MsbUserUnRegisterRequest，整条消息格式(中间无分隔符)：
     * 包长(2个字节 short); Cmd Type (1字节 0x40);
     * 应用Key(长度为2字节); userId(长度为8字节);
     * Device Token (长度为16字节); Device Type (1字节);
     * Security Key(长度16字节); time(8个字节); status (1字节)
     * 
     * @throws CodecException
     */
    public static byte[] encodeMsbUserUnRegisterRequest(BaseCommond userCommond) throws CodecException {
        byte[] result = null;
        try {

            MsbUserUnRegisterRequest request = (MsbUserUnRegisterRequest) userCommond;
            // The frame is a fixed 55 bytes: 3 header bytes, appKey 3–4, userId 5–12, deviceToken
            // 13–28, deviceType at 29, securityKey 30–45, time 46–53 and status at 54.
            byte[] dataLengthBytes = DataConvertUtil.shortToBytes((short) 55);
            byte[] appKey = request.getAppKey();
            byte[] userId = DataConvertUtil.longToBytes(request.getUserId());
            byte[] deviceToken = request.getDeviceToken();
            byte deviceType = request.getDeviceType();
            byte[] bSecurityKey = request.getbSecurityKey();
            byte[] time = DataConvertUtil.longToBytes(request.getTime());
            byte status = request.getStatus();

            int dataLength = 55;

            result = new byte[dataLength];
            System.arraycopy(dataLengthBytes, 0, result, 0, dataLengthBytes.length);
            result[2] = request.getCmdType();
            System.arraycopy(appKey, 0, result, 3, appKey.length);
            System.arraycopy(userId, 0, result, 5, userId.length);
            System.arraycopy(deviceToken, 0, result, 13, deviceToken.length);
            result[29] = deviceType;
            System.arraycopy(bSecurityKey, 0, result, 30, bSecurityKey.length);
            System.arraycopy(time, 0, result, 46, time.length);
            result[54] = status;

        } catch (Exception e) {
            String errorMessage = "Msg Box Server消息推送服务关闭请求指令MsbUserUnRegisterRequest编码时发生错误," + e.getMessage();
            e.printStackTrace();
            throw new CodecException(1, errorMessage);
        }
        return result;

    }

    /**
     * 编码Msb消息服务关闭响应MsbUserUnRegisterResponse，整条消息格式(中间无分隔符)：
     * 包长(2个字节 short); Cmd Type (1字节 0x41); 应答码 (1字节)
     * 
     * @throws CodecException
     */
    public static byte[] encodeMsbUserUnRegisterResponse(BaseCommond userCommond) throws CodecException {
        byte[] result = null;
        try {

            MsbUserUnRegisterResponse response = (MsbUserUnRegisterResponse) userCommond;
            // The frame is always exactly 4 bytes: the length, the object's type byte and the ack
            // code at 3.
            byte[] dataLengthBytes = DataConvertUtil.shortToBytes((short) 4);
            byte ackCode = response.getAckCode();

            int dataLength = 4;

            result = new byte[dataLength];
            System.arraycopy(dataLengthBytes, 0, result, 0, dataLengthBytes.length);
            result[2] = response.getCmdType();
            result[3] = ackCode;

        } catch (Exception e) {
            String errorMessage = "Msg Box Server消息推送服务关闭响应指令MsbUserUnRegisterResponse编码时发生错误," + e.getMessage();
            e.printStackTrace();
            throw new CodecException(1, errorMessage);
        }
        return result;

    }

}
