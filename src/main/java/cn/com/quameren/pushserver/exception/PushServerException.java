/*
 * A subclass of Android's RemoteException, usable wherever a RemoteException may be thrown or
 * caught.
 */
package cn.com.quameren.pushserver.exception;

import android.os.RemoteException;

/**
 * push server外部异常，定义成remote exception
 */
public class PushServerException extends RemoteException {

    public PushServerException(String message) {
    }
}
