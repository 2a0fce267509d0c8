/*
 * Dismisses the given dialog and then finishes AcceTestSelectActivity, so that one click closes
 * both the dialog and the selection screen.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.app.Dialog;
import android.view.View;

class DialogExitListener implements View.OnClickListener {

    final AcceTestSelectActivity activity;
    final Dialog dialog;

    DialogExitListener(AcceTestSelectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
