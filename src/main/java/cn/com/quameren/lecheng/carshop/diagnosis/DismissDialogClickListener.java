/*
 * Closes the dialog it was built with when its view is tapped, leaving the diagnosis state as it
 * is.
 */
package cn.com.quameren.lecheng.carshop.diagnosis;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final DiagnosisMainActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(DiagnosisMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
