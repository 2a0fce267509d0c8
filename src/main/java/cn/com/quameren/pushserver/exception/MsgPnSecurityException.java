/*
 * Checked exception that carries an int code beside its message, read back through getCode, so a
 * caller can tell encoding failures from decoding ones.
 */
package cn.com.quameren.pushserver.exception;

/**
 * 密钥加解密异常; the code is MsgPnConstants.EncoderError or DecoderError.
 */
public class MsgPnSecurityException extends Exception {

    private static final long serialVersionUID = 1L;

    private int code;

    public MsgPnSecurityException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
