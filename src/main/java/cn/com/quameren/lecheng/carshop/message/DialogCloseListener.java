/*
 * Click listener that finishes the given MessageDialogActivity, closing the message dialog when
 * the view it is attached to is tapped.
 */
package cn.com.quameren.lecheng.carshop.message;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final MessageDialogActivity activity;

    DialogCloseListener(MessageDialogActivity messageDialogActivityArg) {
        activity = messageDialogActivityArg;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
