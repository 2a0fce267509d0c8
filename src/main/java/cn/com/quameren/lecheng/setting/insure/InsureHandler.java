/*
 * Forwards messages from the confirm dialog to InsureFragment2 on the thread whose looper this
 * handler was created on.
 */
package cn.com.quameren.lecheng.setting.insure;

import android.os.Handler;
import android.os.Message;

class InsureHandler extends Handler {

    final InsureFragment2 fragment;

    InsureHandler(InsureFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // the confirm dialog was accepted: submit the application
            case 1:
                // A message that arrives after the dialog is dismissed does nothing.
                if ((fragment.progressDialog != null) && fragment.progressDialog.isShowing()) {
                    fragment.onSuccess();
                    fragment.progressDialog.dismiss();
                }
                break;
        }
    }
}
