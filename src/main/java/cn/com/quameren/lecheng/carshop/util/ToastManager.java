/*
 * Shows short toasts from any thread by posting the text or string-resource ID as a Message to one
 * static Handler. The handler calls the three-argument show on its own thread with the application
 * context. The three-argument show can also be called directly, but then it shows the toast on the
 * caller's thread.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.quameren.lecheng.MainApplication;

public class ToastManager {

    private static final int SHOW_STRING = 0;
    private static final int SHOW_INT = 1;

    /**
     * Captured at class load. The posted variants always use this application context, not the one
     * their callers pass.
     */
    private static Context mContext = MainApplication.mContext;

    /**
     * The no-argument constructor binds to the Looper of the thread that first loads this class.
     * That thread must have a Looper, normally the main thread.
     */
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_STRING:
                    show(mContext, (String) msg.obj,false);
                    break;
                case SHOW_INT:
                    // The resource ID is resolved to text here, on the handler's thread.
                    show(mContext, mContext.getString(msg.arg1),false);
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * The context argument is ignored, and the toast is always short.
     */
    public static void show(Context context, String resource) {
        Message message = new Message();
        message.what = SHOW_STRING;
        message.obj = resource;
        mHandler.sendMessage(message);
    }

    public static void show(Context context, int resource) {
        Message message = new Message();
        message.what = SHOW_INT;
        message.arg1 = resource;
        mHandler.sendMessage(message);
    }

    /**
     * 创建并显示toast对象。
     *
     * @param msg    显示的toast内容
     */
    public static void show(Context context, String msg,boolean longshow) {
        // Null or empty text shows nothing.
        if (msg == null || "".equalsIgnoreCase(msg)) {
            return;
        }
            if (longshow) {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                toast.show();
            } else {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
    }

}
