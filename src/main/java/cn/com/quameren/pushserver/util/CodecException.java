package cn.com.quameren.pushserver.util;

/**
 * 指令编解码异常; the code is 1 for an encoding error and 2 for a decoding error, as the
 * encoders and decoders pass it.
 */
public class CodecException extends Exception {

	private static final long serialVersionUID = 1L;

	private int code;

	/**
	 * Any int is accepted; nothing here checks that the code is 1 or 2.
	 */
	public CodecException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
