package cn.com.quameren.pushserver.exception;

/**
 * push服务使用不当时的异常, for example registering before the push server was opened; the
 * message is set after construction.
 */
public class PushException extends Exception {

    private static final long serialVersionUID = 1L;

    private String message;

    public PushException() {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The message lives in this field and not in Throwable's, so getMessage returns null until
     * setMessage has been called.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
