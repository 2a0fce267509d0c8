/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package cn.com.quameren.pushserver.exception;

public class IllegalDataLengthException extends Exception {
    private static final long serialVersionUID = -5334518745148658858L;

    public IllegalDataLengthException(String message) {        
        super(message);
    }
}
