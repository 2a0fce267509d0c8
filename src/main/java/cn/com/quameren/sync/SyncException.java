/*
 * Checked exception that carries only a detail message.
 */
package cn.com.quameren.sync;

public class SyncException extends Exception {
    public SyncException(String detailMessage){
        super(detailMessage);
    }
}
