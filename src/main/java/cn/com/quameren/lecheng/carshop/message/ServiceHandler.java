/*
 * Runs service work on the handler's thread by message code: 0 shows a dialog and 1 shows a toast
 * with the String in obj, and 2 runs initialize. Any other code is ignored.
 */
package cn.com.quameren.lecheng.carshop.message;

import android.os.Handler;
import android.os.Message;

import cn.com.quameren.lecheng.carshop.util.ToastUtil;

class ServiceHandler extends Handler {

    final MessageService service;

    ServiceHandler(MessageService messageServiceArg) {
        super();
        this.service = messageServiceArg;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                service.showMessageDialog((String) msg.obj);
                break;
            case 1:
                ToastUtil.showToastDuration(service.context, (String) msg.obj, true);
                break;
            case 2:
                service.initialize();
                break;
            default:
                break;
        }
    }
}
