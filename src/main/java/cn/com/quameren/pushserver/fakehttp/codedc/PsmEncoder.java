/*
 * Serializes routing commands into frames that PsmDecoder reads back. Each frame has the four-byte
 * int total length from DataConvertUtil.intToBytes at offset 0, the command byte at 4 and the
 * fields from 5 on. encode picks the request or response builder by getCmdType. Both builders cast
 * to the concrete class and turn any failure into CodecException code 1, and unlike the Msb
 * encoders they print no stack trace.
 */
package cn.com.quameren.pushserver.fakehttp.codedc;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterRequest;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterResponse;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.DataConvertUtil;

/***
 * Psm编码器
 * 
 */
public class PsmEncoder {

    /**
     * 编码地址路由请求PsAddressRouterRequest和响应PsAddressRouterResponse
     * 
     * @throws CodecException
     */
    public static byte[] encode(BaseCommond userCommond) throws CodecException {
        byte[] result = null;

        byte cmdType = userCommond.getCmdType();

        switch (cmdType) {
        case 0x11:
            result = encodePsAddressRouterRequest(userCommond);
            break;
        case 0x22:
            result = encodePsAddressRouterResponse(userCommond);
            break;
        default:
            throw new CodecException(1, "编码时指令格式非法！");
        }

        return result;

    }

    /**
     * 编码路由请求PsAddressRouterRequest
     * 
     * 整条消息格式：包长(4个字节 int); Cmd Type (1字节 0x11);
     * Security Key(长度16字节); time(8个字节); Device Token (可变字节)
     * 
     * @throws CodecException
     */
    private static byte[] encodePsAddressRouterRequest(BaseCommond userCommond) throws CodecException {
        byte[] result = null;
        try {
            PsAddressRouterRequest request = (PsAddressRouterRequest) userCommond;

            byte[] securityKey = request.getSecurityKey();
            byte[] time = request.getTime();
            byte[] deviceToken = request.getDeviceToken();
            // 29 fixed bytes (4 length, 1 type, 16 key, 8 time) come before the token, so a
            // 16-byte token makes a 45-byte frame. time is written as the raw bytes the object
            // holds, at offset 21.
            int dataLength = deviceToken.length + 29;
            byte[] dataLengthBytes = DataConvertUtil.intToBytes(dataLength);
            result = new byte[dataLength];
            System.arraycopy(dataLengthBytes, 0, result, 0, dataLengthBytes.length);
            result[4] = request.getCmdType();
            System.arraycopy(securityKey, 0, result, 5, securityKey.length);
            System.arraycopy(time, 0, result, 21, time.length);
            System.arraycopy(deviceToken, 0, result, 29, deviceToken.length);
        } catch (Exception e) {
            String errorMessage = "PushServer地址路由请求指令PsAddressRouterRequest编码时发生错误," + e.getMessage();
            throw new CodecException(1, errorMessage);
        }
        return result;

    }
    
    
    

    /**
     * 编码路由响应PsAddressRouterResponse
     * 
     * 整条消息格式：包长(4个字节 int); Cmd Type (1字节 0x22); 状态(1个字节 status);
     * Ip(4个字节); 端口（2字节）; pSecurityKey(可变字节);
     * 
     * 状态不为0x20时，内容只有包长、Cmd Type和状态
     * 
     * @throws CodecException
     */
    private static byte[] encodePsAddressRouterResponse(BaseCommond userCommond) throws CodecException {
        byte[] result = null;
        try {

            PsAddressRouterResponse response = (PsAddressRouterResponse) userCommond;
            byte cmdType;
            byte status;
            byte[] ip = null;
            byte[] port = null;
            byte[] pSecurityKey = null;
            int dataLength;

            // Only status 0x20 produces the full form. Any other status gives the 6-byte frame of
            // length, type and status at 5, which PsmDecoder recognises by its length.
            if (response.getStatus() != (byte) 0x20) {
                dataLength = 6;
                result = new byte[dataLength];
                cmdType = response.getCmdType();
                byte[] dataLengthBytes = DataConvertUtil.intToBytes(dataLength);
                System.arraycopy(dataLengthBytes, 0, result, 0, dataLengthBytes.length);
                result[4] = cmdType;
                status = response.getStatus();
                result[5] = status;
            } else {
                ip = response.getIp();
                port = response.getPort();
                // The key is held as text and written as UTF-8, so its byte length, not its
                // character count, sets the frame size. The frame is 12 header bytes plus the key
                // bytes, so a 16-character ASCII key makes 28. ip and port are copied at 6 and 10
                // on the assumption that they are 4 and 2 bytes.
                pSecurityKey = response.getpSecurityKey().getBytes("UTF-8");
                dataLength = pSecurityKey.length + 12;
                byte[] dataLengthBytes = DataConvertUtil.intToBytes(dataLength);
                result = new byte[dataLength];
                System.arraycopy(dataLengthBytes, 0, result, 0, dataLengthBytes.length);
                cmdType = response.getCmdType();
                result[4] = cmdType;
                status = response.getStatus();
                result[5] = status;
                System.arraycopy(ip, 0, result, 6, ip.length);
                System.arraycopy(port, 0, result, 10, port.length);
                System.arraycopy(pSecurityKey, 0, result, 12, pSecurityKey.length);
            }

        } catch (Exception e) {
            String errorMessage = " PushServer地址路由响应指令PsAddressRouterResponse编码时发生错误,"
                    + e.getMessage();
            throw new CodecException(1, errorMessage);
        }
        return result;

    }

}
