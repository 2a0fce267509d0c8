/*
 * Turns device tokens and app ids into security keys and digests for the PushServer and BoxServer
 * through one eagerly built singleton. Each cryptKey and decryptKey overload branches on
 * useSimpleStrategy. When it is true, which is the initial value, a 32-bit value is bit-inverted
 * and rotated by 7 bits with no key involved. When it is false, CryptUtil runs DES with the
 * PushServer or BoxServer key that keyType selects. loadKeys reads those keys from files, but the
 * constructor's call does nothing while the simple strategy is on, so setUseSimpleStrategy(false)
 * is what first loads them. The gen... methods pick bytes from their input and pass them through
 * cryptKey, and the MD5 variants hash the result together with a timestamp.
 */
package cn.com.quameren.pushserver.util;

import android.util.Log;

import cn.com.quameren.pushserver.exception.MsgPnSecurityException;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;

public class Server_Security {

    private static final String TAG = "Server_Security";

    public static String getPushServerManagerPwd() {
        return "<manager-password>";
    }

    public static String getBoxServerManagerPwd() {
        return "<manager-password>";
    }

    private String ps_keystore = null; // pushserver密钥文件路径
    private String bs_keystore = null; // boxserver密钥文件路径
    private SecretKey ps_rdKey; // PushServer加解密密钥
    private SecretKey bs_rdKey; // BoxServer加解密密钥

    /**
     * Field initializers run before the constructor body, so loadKeys sees true and skips file
     * loading at startup.
     */
    private boolean useSimpleStrategy = true;

    /**
     * The instance is created during class initialization, so every getInstance caller shares the
     * same keys and strategy flag.
     */
    private static Server_Security instance = new Server_Security();

    public static Server_Security getInstance() {
        return instance;
    }

    private Server_Security() {
        loadKeys();
    }

    private void loadKeys() {
        if (!useSimpleStrategy) {
            // A missing configpath property becomes the text "null", which gives "null/msgpn/".
            String strPath = System.getProperty("configpath") + "/msgpn/";
            if (System.getProperties().getProperty("os.name").equalsIgnoreCase("WIN")) {
                strPath = strPath.replaceFirst("/", "");
            } else {
                // This collapses one doubled slash; e.g. a configpath of "/etc/" gives
                // "/etc//msgpn/" and then "/etc/msgpn/".
                strPath = strPath.replaceFirst("//", "/");
            }

            // 数字证书文件路径请在本方法中设定
            // PushServer加密密钥
            ps_keystore = strPath + "pushserver_certificate.p12";
            try {
                ps_rdKey = (SecretKey) CryptUtil.getInstance().getObjFromFile(ps_keystore, 2);
            } catch (Exception e) {
                // A missing or unreadable file is only logged, so ps_rdKey stays null and the
                // BoxServer key is still attempted.
                Log.e(TAG, "找不到指定的PushServer数字证书:" + ps_keystore + e);
            }

            // BoxServer加密密钥
            bs_keystore = strPath + "boxserver_certificate.p12";
            try {
                bs_rdKey = (SecretKey) CryptUtil.getInstance().getObjFromFile(bs_keystore, 2);
            } catch (Exception e) {
                Log.e(TAG, "找不到指定的BoxServer数字证书:" + bs_keystore + e);
            }
        }
    }

    // 加密密钥，返回密文
    public String cryptKey(String plainKey, int keyType) throws MsgPnSecurityException {
        String cryptString = null;

        if (useSimpleStrategy) {
            // The hex text is decoded to bytes and then to an int, so only the value that
            // bytesToInt reads is transformed.
            int input = DataConvertUtil.bytesToInt(DataConvertUtil.hex2byte(plainKey));
            cryptString = simpleCryptKey(input);
        } else {
            try {
                // Any keyType other than Security_Type_PushServer selects the BoxServer key.
                SecretKey key = keyType == MsgPnConstants.Security_Type_PushServer ? ps_rdKey : bs_rdKey;
                cryptString = CryptUtil.getInstance().encryptToDES(key, plainKey, MsgPnConstants.CharSet);
            } catch (Exception e) {
                Log.e(TAG, "数据加密时出现异常!" + e);
                throw new MsgPnSecurityException(MsgPnConstants.EncoderError, "数据加密时出现异常!");
            }
        }
        return cryptString;
    }

    // 加密密钥，返回密文
    public String cryptKey(int intKey, int keyType) throws MsgPnSecurityException {
        String cryptString = null;

        if (useSimpleStrategy) {
            // Simple mode returns at once, and keyType plays no part in it.
            return simpleCryptKey(intKey);
        } else {
            try {
                byte[] bytes = DataConvertUtil.intToBytes(intKey);
                // The DES path delegates to the byte[] overload. Any MsgPnSecurityException raised
                // there is caught here and replaced by a new one with the same encoder error code.
                cryptString = cryptKey(bytes, keyType);
            } catch (Exception e) {
                Log.e(TAG, "数据加密时出现异常!" + e);
                throw new MsgPnSecurityException(MsgPnConstants.EncoderError, "数据加密时出现异常!");
            }
        }
        return cryptString;
    }

    // 加密密钥，返回密文
    public String cryptKey(byte[] plainKey, int keyType) throws MsgPnSecurityException {
        String cryptString = null;

        if (useSimpleStrategy) {
            int input = DataConvertUtil.bytesToInt(plainKey);
            cryptString = simpleCryptKey(input);
        } else {
            try {
                SecretKey key = keyType == MsgPnConstants.Security_Type_PushServer ? ps_rdKey : bs_rdKey;
                // DES is applied to the hex text of the bytes rather than to the raw bytes,
                // encoded as UTF-8.
                cryptString = CryptUtil.getInstance().encryptToDES(key, DataConvertUtil.byte2hex(plainKey),
                        MsgPnConstants.CharSet);
            } catch (Exception e) {
                Log.e(TAG, "数据加密时出现异常!" + e);
                throw new MsgPnSecurityException(MsgPnConstants.EncoderError, "数据加密时出现异常!");
            }
        }
        return cryptString;

    }

    // 解密密钥，返回明文
    public byte[] decryptKey(byte[] cryptKey, int keyType) throws MsgPnSecurityException {
        byte[] result = null;

        if (useSimpleStrategy) {
            // Simple mode reverses simpleCryptKey directly on raw bytes, so it expects the bytes
            // of an int rather than hex text.
            result = simpleDesCryptKey(cryptKey);
        } else {
            try {
                SecretKey key = keyType == MsgPnConstants.Security_Type_PushServer ? ps_rdKey : bs_rdKey;
                result = CryptUtil.getInstance().decryptByDES(key, cryptKey, MsgPnConstants.CharSet);
            } catch (Exception e) {
                Log.e(TAG, "数据解密时出现异常!" + e);
                throw new MsgPnSecurityException(MsgPnConstants.DecoderError, "数据解密时出现异常!");
            }
        }
        return result;
    }

    // 解密密钥，返回明文
    public String decryptKey(String cryptKey, int keyType) throws MsgPnSecurityException {
        String result = null;

        if (useSimpleStrategy) {
            // The simple path takes hex text and returns hex text, undoing simpleCryptKey in
            // between.
            byte[] bytes = DataConvertUtil.hexStringToBytes(cryptKey);
            byte[] simpleDesCryptKey = simpleDesCryptKey(bytes);
            result = DataConvertUtil.byte2hex(simpleDesCryptKey);
        } else {
            try {
                SecretKey key = keyType == MsgPnConstants.Security_Type_PushServer ? ps_rdKey : bs_rdKey;
                result = CryptUtil.getInstance().decryptByDES(key, cryptKey, MsgPnConstants.CharSet);
            } catch (Exception e) {
                Log.e(TAG, "数据解密时出现异常!" + e);
                throw new MsgPnSecurityException(MsgPnConstants.DecoderError, "数据解密时出现异常!");
            }
        }
        return result;
    }

    private String simpleCryptKey(int input) {
        int output = 0, m1, m2, m3;
        // The bits are inverted and then rotated left by 7, with the 7 bits shifted out at the top
        // coming back at the bottom. For example, 0xFFFFFFFE becomes 0x00000001 and then
        // 0x00000080, which is returned as the hex of its bytes.
        output = ~input;
        m1 = output << 7;
        m2 = output >>> 25;
        m3 = m1 | m2;
        byte[] bytes = DataConvertUtil.intToBytes(m3);

        return DataConvertUtil.byte2hex(bytes);
    }

    private byte[] simpleDesCryptKey(byte[] cryptKey) {

        int x = DataConvertUtil.bytesToInt(cryptKey);
        int m1;
        int m2;
        int m3;
        int y;
        // Rotating right by 7 and then inverting undoes simpleCryptKey step by step; e.g.
        // 0x00000080 becomes 0x00000001 and then 0xFFFFFFFE.
        m1 = x << 25;
        m2 = x >>> 7;
        m3 = m1 | m2;
        y = ~m3;
        return DataConvertUtil.intToBytes(y);
    }

    /**
     * 收集devicetoken中用于产生securityKey种子值的一些字节
     * @param deviceToken
     * @return
     */
    private byte[] collectDeviceTokenSample(byte[] deviceToken) {
        byte[] sampleByte = new byte[4];
        // Takes the last byte of each 4-byte group in reverse order (15, 11, 7, 3), so the token
        // needs at least 16 bytes.
        sampleByte[0] = deviceToken[15];
        sampleByte[1] = deviceToken[11];
        sampleByte[2] = deviceToken[7];
        sampleByte[3] = deviceToken[3];
        return sampleByte;
    }

    // 产生pushServer端的SecurityKey
    public String genPushServerSecurityKey(byte[] deviceToken) throws MsgPnSecurityException {
        // 取deviceToken中的部分作为种子值源
        byte[] seedBase = collectDeviceTokenSample(deviceToken);
        // The 4 sampled bytes are transformed as an int in simple mode or DES-encrypted as hex
        // otherwise, always under the PushServer key type.
        return cryptKey(seedBase, MsgPnConstants.Security_Type_PushServer);
    }

    // 产生pushServer端的SecurityKey的MD5值
    public String genPushServerMd5SecurityKey(byte[] deviceToken, byte[] timeStamp) throws MsgPnSecurityException,
            NoSuchAlgorithmException {
        String result = null;
        // 由deviceToken产生的SecurityKey作为种子值源
        byte[] seedBase = DataConvertUtil.hex2byte(genPushServerSecurityKey(deviceToken));
        // The layout is the timestamp at 0, the security key at 8 and the token at 12. The fixed
        // offsets assume an 8-byte timestamp and a 4-byte decoded key; e.g. a 16-byte token gives
        // 8 + 4 + 16 = 28 bytes. Other lengths shift or break the layout.
        byte[] md5Buff = new byte[timeStamp.length + seedBase.length + deviceToken.length];
        // 把时间戳种子值添加至待MD5加密的字节数组中
        System.arraycopy(timeStamp, 0, md5Buff, 0, timeStamp.length);
        // 添加SecurityKey至待MD5加密的字节数组中
        System.arraycopy(seedBase, 0, md5Buff, 8, seedBase.length);
        // 添加device Token至待MD5加密的字节数组中
        System.arraycopy(deviceToken, 0, md5Buff, 12, deviceToken.length);
        // 执行MD5运算
        byte[] md5Result = CryptUtil.getInstance().encryptToMD5(md5Buff);
        // 字节转换成16进制字符串
        result = DataConvertUtil.byte2hex(md5Result);
        return result;
    }

    // 产生BoxServer端的SecurityKey
    // @param: 手机SE的Appid
    public String genBoxServerSecurityKey(long appid) throws MsgPnSecurityException {
        byte[] tempSeedBase = DataConvertUtil.longToBytes(appid);
        byte[] seedBase = new byte[4];

        // 取Appid中的部分作为SecurityKey来源
        seedBase[0] = tempSeedBase[7];
        seedBase[1] = tempSeedBase[6];
        seedBase[2] = tempSeedBase[4];
        seedBase[3] = tempSeedBase[2];

        return cryptKey(seedBase, MsgPnConstants.Security_Type_BoxServer);
    }

    // 产生BoxSeverManager的SecurityKey的MD5值
    public byte[] genBoxServerManagerMd5SecurityKey(String secuKey, byte[] timeStamp, byte[] tempSeedBase)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] md5Result = null;

        // secuKey goes in as UTF-8 at offset 8, after an assumed 8-byte timestamp, and the seed
        // follows it. For example, "ab" with an 8-byte timestamp and a 4-byte seed gives 14 bytes,
        // with the seed at offset 10.
        byte[] inputByte = secuKey.getBytes("UTF-8");
        byte[] md5Buff = new byte[tempSeedBase.length + inputByte.length + timeStamp.length];
        // 把时间戳种子值添加至待MD5加密的字节数组中
        System.arraycopy(timeStamp, 0, md5Buff, 0, timeStamp.length);
        // 添加input至待MD5加密的字节数组中
        System.arraycopy(inputByte, 0, md5Buff, 8, inputByte.length);
        // 添加Appid至待MD5加密的字节数组中
        System.arraycopy(tempSeedBase, 0, md5Buff, inputByte.length + 8, tempSeedBase.length);
        // 执行MD5运算
        md5Result = CryptUtil.getInstance().encryptToMD5(md5Buff);
        return md5Result;
    }

    // 产生PushSeverManager的SecurityKey的MD5值
    public byte[] genPushServerManagerMd5SecurityKey(String secuKey, byte[] timeStamp, byte[] tempSeedBase)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] md5Result = null;
        // This builds the same buffer layout as genBoxServerManagerMd5SecurityKey, so identical
        // inputs give identical digests.
        byte[] inputByte = secuKey.getBytes("UTF-8");
        byte[] md5Buff = new byte[tempSeedBase.length + inputByte.length + timeStamp.length];
        // 把时间戳种子值添加至待MD5加密的字节数组中
        System.arraycopy(timeStamp, 0, md5Buff, 0, timeStamp.length);
        // 添加input至待MD5加密的字节数组中
        System.arraycopy(inputByte, 0, md5Buff, 8, inputByte.length);
        // 添加Appid至待MD5加密的字节数组中
        System.arraycopy(tempSeedBase, 0, md5Buff, inputByte.length + 8, tempSeedBase.length);
        // 执行MD5运算
        md5Result = CryptUtil.getInstance().encryptToMD5(md5Buff);
        return md5Result;
    }

    public boolean isUseSimpleStrategy() {
        return useSimpleStrategy;
    }

    public void setUseSimpleStrategy(boolean useSimpleStrategy) {
        this.useSimpleStrategy = useSimpleStrategy;
        // Keys are loaded only when switching to DES while at least one key is still null, and
        // loadKeys then retries both files. Switching back to simple mode leaves any loaded keys
        // in place.
        if (!useSimpleStrategy && (ps_rdKey == null || bs_rdKey == null)) {
            loadKeys();
        }
    }
}
