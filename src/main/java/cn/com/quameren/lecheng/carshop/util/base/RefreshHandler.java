/*
 * Every message delivered here, whatever its what code, triggers requestMessageCount. Built
 * without a Looper argument, it handles messages on the constructing thread's looper.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final MainDrawerActivity b;

    RefreshHandler(MainDrawerActivity b) {
        this.b = b;
    }

    @Override
    public void handleMessage(Message msg) {
        b.requestMessageCount();
    }

}
