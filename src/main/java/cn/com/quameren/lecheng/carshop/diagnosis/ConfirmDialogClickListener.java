/*
 * Confirms a dialog: the click closes the dialog and then posts a message to the activity's
 * handler.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.app.Dialog;
import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener {
    final DiagnosisMainActivity activity;
    final Dialog dialog;

    ConfirmDialogClickListener(DiagnosisMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Sent without delay after dismiss; the activity's handler processes what 0 on a later
        // turn of its message loop.
        activity.handler.sendEmptyMessage(0);
    }
}
