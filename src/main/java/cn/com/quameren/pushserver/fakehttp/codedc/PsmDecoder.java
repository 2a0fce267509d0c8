/*
 * Decodes PushServer address-routing frames. These start with a four-byte int length, so the
 * command byte sits at index 4 and the payload starts at 5. decode rejects frames under 5 bytes
 * with code 1 and sends 0x11 to the request decoder and 0x22 to the response decoder. Those
 * decoders turn any failure into CodecException code 2. Variable-length tails are sized from the
 * array length, not from the prefix.
 */
package cn.com.quameren.pushserver.fakehttp.codedc;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterRequest;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterResponse;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.DataConvertUtil;

public class PsmDecoder {

    /**
     * 解码地址路由请求和响应指令
     * 
     * @throws CodecException
     */
    public static BaseCommond decode(byte[] client_message) throws CodecException {
        BaseCommond result = null;

        // 消息总长度
        if (client_message.length < 5) {
            throw new CodecException(1, "收到的指令格式非法！");
        }
        // 指令类型
        byte cmdType = client_message[4];

        switch (cmdType) {
        case 0x11:
            result = decodePsAddressRouterRequest(client_message);
            break;
        case 0x22:
            result = decodePsAddressRouterResponse(client_message);
            break;
        default:
            throw new CodecException(1, "解码时指令格式非法！");
        }

        return result;

    }

    /**
     * 解码路由请求PsAddressRouterRequest
     * 
     * 整条消息格式：包长(4个字节 int); Cmd Type (1字节 0x11);
     * Security Key(长度16字节); time(8个字节); Device Token (可变字节，转为十六进制字符串)
     * 
     * @throws CodecException
     */
    public static PsAddressRouterRequest decodePsAddressRouterRequest(byte[] client_message) throws CodecException {
        PsAddressRouterRequest result = null;
        try {
            // securityKey is 5–20, time is 21–28, and every byte from 29 on is the device token,
            // so a 45-byte frame yields a 16-byte token. Under 29 bytes the token size goes
            // negative and becomes code 2. time is passed on as raw bytes, and the token is passed
            // as DataConvertUtil.byte2hex text.
            int sourcePosition = 5;
            byte[] securityKey = new byte[16];
            byte[] time = new byte[8];
            byte[] deviceToken = new byte[client_message.length - 29];

            System.arraycopy(client_message, sourcePosition, securityKey, 0, securityKey.length);
            sourcePosition += securityKey.length;
            System.arraycopy(client_message, sourcePosition, time, 0, time.length);
            sourcePosition += time.length;
            System.arraycopy(client_message, sourcePosition, deviceToken, 0, deviceToken.length);
            result = new PsAddressRouterRequest(securityKey, time, DataConvertUtil.byte2hex(deviceToken));
        } catch (Exception e) {
            String errorMessage = "路由请求指令PsAddressRouterRequest解码时发生错误," + e.getMessage();
            throw new CodecException(2, errorMessage);
        }
        return result;

    }

    /**
     * 解码路由响应PsAddressRouterResponse
     * 
     * 整条消息格式：包长(4个字节 int); Cmd Type (1字节 0x22); 状态(1个字节 status);
     * Ip(4个字节); 端口（2字节）; pSecurityKey(可变字节);
     * 
     * 消息长度为6时只含包长、Cmd Type和状态
     * 
     * @throws CodecException
     */
    public static PsAddressRouterResponse decodePsAddressRouterResponse(byte[] client_message) throws CodecException {
        PsAddressRouterResponse result = null;
        // A 6-byte frame is the error form, holding only the status at 5. Otherwise the frame
        // holds ip 6–9, port 10–11 and a key from 12 to the end, decoded as UTF-8 text of length
        // minus 12 bytes. A 7- to 11-byte frame therefore gives a negative size and code 2.
        try {
            // 错误码时
            if (client_message.length == 6) {
                result = new PsAddressRouterResponse(client_message[5]);
            } else {
                int sourcePosition = 5;
                byte status = client_message[sourcePosition];
                sourcePosition++;

                byte[] ip = new byte[4];
                byte[] port = new byte[2];
                byte[] pSecurityKey = new byte[client_message.length - 12];

                System.arraycopy(client_message, sourcePosition, ip, 0, ip.length);
                sourcePosition += ip.length;
                System.arraycopy(client_message, sourcePosition, port, 0, port.length);
                sourcePosition += port.length;
                System.arraycopy(client_message, sourcePosition, pSecurityKey, 0, pSecurityKey.length);
                sourcePosition += pSecurityKey.length;

                result = new PsAddressRouterResponse(status, ip, port, new String(pSecurityKey,"UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "路由响应指令PsAddressRouterRequest解码时发生错误," + e.getMessage();
            throw new CodecException(2, errorMessage);
        }

        return result;
    }

}
