/*
 * Handles the cancel button of a dialog on the order-status screen. It only dismisses the dialog,
 * with no further action.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final OrderStatuActivity statuActivity;
    final Dialog dialog;

    DialogDismissClickListener(OrderStatuActivity statuActivity, Dialog dialog) {
        this.statuActivity = statuActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
