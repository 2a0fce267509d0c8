/*
 * Holds the push system's shared constants and stateless static helpers. The helpers pack and
 * unpack a PushServer id and a device id inside one int, derive a routing value from bytes 12 to
 * 15 of a device token, build a cache hash key, and map numeric result codes to Chinese reason
 * text. genClientId and the two cacu...BypSecurityKey methods work on the same 12-bit and 20-bit
 * split, so the splitters read back the parts that genClientId writes.
 */
package cn.com.quameren.pushserver.util;

/**
 * 整个推送系统需使用到的常量定义
 * 
 */
public class MsgPnConstants {

    public MsgPnConstants() {
    }

    /**
     * 厂商提供的推送消息时的默认Action版本
     */
    public static final String DEFAULT_ACTION_VERSION = "0.0.1";

    /**
     * 服务间的接口调用时,字符串传输的字符编码,按UTF-8格式传输和解析字符串
     */
    public static final String CharSet = "UTF-8";

    /**
     * 加密错误
     */
    public static final int EncoderError = 1;

    /**
     * 解密错误
     */
    public static final int DecoderError = 2;

    /**
     * 发送消息的命令类型非法
     */
    public static final int IllegalCmdError = 3;

    /**
     * 通信时的模块分类，当前PushServer组成的模块的value值
     */
    public static final int PushServerRouterModuleValue = 0x4000;

    /**
     * 通信时的模块分类，当前BoxServer组成的模块的value值
     */
    public static final int BoxServerRouterModuleValue = 0x4000;

    /**
     * 消息推送功能的具体Action名称
     */
    public static final String PUSH_NOTIFY_ACTION = "pushNotify";

    /**
     * These mark an absent sync key, device token and P security value; the token marker is 32 'G'
     * characters, and 'G' is not a hex digit.
     */
    public static final long NULL_SYNC_KEY = -1L;
    public static final String NULL_DEVICE_TOKEN = "GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG";
    public static final String NULL_P_SECURITY = "G";

    public final static int NOTIFY_LENGTH_LIMIT = 10 * 1024;

    /**
     * Server_Security uses the PushServer DES key when keyType equals Security_Type_PushServer and
     * the BoxServer key for any other value.
     */
    public final static int Security_Type_PushServer = 0x01;
    public final static int Security_Type_BoxServer = 0x02;

    public static int genClientId(int psId, int deviceId) {
        int clientId;
        // psId keeps its low 12 bits in bits 20 to 31 and deviceId its low 20 bits in bits 0 to
        // 19; e.g. psId 3 and deviceId 5 give 0x00300005, while a deviceId of 0x100000 wraps to 0
        // in the device part.
        clientId = ((0x00000FFF & (psId)) << 20) | (0x000FFFFF & (deviceId));
        return clientId;
    }

    /**
     * 把三个值依次拼接成关系缓存的Hash键
     * @param baseKey
     * @param part1
     * @param part2
     * @return
     */
    public static String genMbsRelationHashKey(long baseKey, short part1, short part2) {
        // Each value is appended as decimal text, e.g. (12, 3, 45) gives "12345", and a negative
        // part keeps its minus sign.
        return new StringBuffer(String.valueOf(baseKey)).append(part1).append(part2).toString();
    }

    /**根据SecurityKey来拆分出来Deviceid
     * @param securityKey
     * @return
     */
    public static int cacuDeviceIdBypSecurityKey(byte[] securityKey) {
        int intKey = DataConvertUtil.bytesToInt(securityKey);
        // Keeping the low 20 bits recovers the deviceId half written by genClientId.
        int deviceId = intKey & 0x000FFFFF;
        return deviceId;
    }

    /**根据SecurityKey来拆分出来PushServer的Id值
     * @param securityKey
     * @return
     */
    public static int cacuPsIdBypSecurityKey(byte[] securityKey) {
        int intKey = DataConvertUtil.bytesToInt(securityKey);
        // The unsigned shift leaves only the top 12 bits, so the result is 0 to 4095 even when bit
        // 31 is set; e.g. 0x00300005 gives 3.
        int pushServerId = (intKey >>> 20);
        return pushServerId;
    }

    /**
     * 根据DeviceToken来对PushServer的个数进行求余，获得PushServer的Id值
     * @param deviceToken
     * @return
     */
    public static int cacuDeviceTokenMod(byte[] deviceToken) {
        // 使用第12到15个字节的值做为模值因子
        byte[] modByte = new byte[4];
        // The token needs at least 16 bytes; a shorter array makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(deviceToken, 12, modByte, 0, modByte.length);
        int modInt = DataConvertUtil.bytesToInt(modByte);
        // The mask keeps the low 14 bits instead of dividing, so the result always lies in 0 to
        // 16383.
        int result = modInt & 0x00003FFF;
        return result;
    }

    /**
     * 根据DeviceToken来对PushServer的个数进行求余，获得PushServer的Id值
     * @param deviceToken
     * @return
     */
    public static int cacuDeviceTokenMod(String deviceToken) {
        // The hex text is decoded first, so the byte[] overload's 16-byte requirement means a
        // 32-character token.
        return cacuDeviceTokenMod(DataConvertUtil.hex2byte(deviceToken));
    }

    /**
     * 根据失败码getNotifyFailReasonByCode
     * @param notifyFailReasonCode
     * @return
     */
    public static String getNotifyFailReasonByCode(short notifyFailReasonCode) {
        String result = null;
        // Codes 200 and 401 to 410 have fixed texts; any other value, including a negative one,
        // falls to the internal-error text.
        switch (notifyFailReasonCode) {
        case 200:
            result = "消息推送成功";
            break;
        case 401:
            result = "用户未登录过导致推送失败";
            break;
        case 402:
            result = "用户已关闭应用的消息推送服务导致推送失败";
            break;
        case 403:
            result = "PushServer未响应导致消息推送失败";
            break;
        case 404:
            result = "PushServer未收到终端确认导致消息推送失败";
            break;
        case 405:
            result = "PushServer服务正在关闭导致消息推送未完成";
            break;
        case 406:
            result = "PushServer与终端的链接中断导致消息推送失败";
            break;
        case 407:
            result = "调用超时导致消息推送失败";
            break;
        case 408:
            result = "安全错误导致推送失败";
            break;
        case 409:
            result = "用户未订阅此应用的此类消息";
            break;
        case 410:
            result = "BoxServer内部服务错误导致消息推送失败";
            break;
        default:
            result = "内部服务错误导致消息推送失败";
            break;
        }
        return result;
    }

    public static String getPsRouterFailResByCode(short failCode) {
        // The result is preset to the internal-error text so the default branch can simply break;
        // 0x0043 sets the same text explicitly.
        String result = "内部服务错误";
        switch (failCode) {

        case 0x0020:
            result = "路由成功";
            break;

        case 0x0040:
            result = "权限校验未通过";
            break;

        case 0x0041:
            result = "请求格式错误";
            break;

        case 0x0042:
            result = "安全错误";
            break;

        case 0x0043:
            result = "内部服务错误";
            break;

        default:
            break;
        }
        return result;
    }
}
