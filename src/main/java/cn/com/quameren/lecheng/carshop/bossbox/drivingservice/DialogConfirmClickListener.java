/*
 * Handles the confirm button of a dialog on the order-status screen. It closes the dialog and then
 * dials OrderStatuActivity.DEFAULT_PHONE with that activity's context.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.app.Dialog;
import android.view.View;

import cn.com.quameren.util.NumberFormatUtil;

class DialogConfirmClickListener implements View.OnClickListener {
    final OrderStatuActivity statuActivity;
    final Dialog dialog;

    DialogConfirmClickListener(OrderStatuActivity statuActivity, Dialog dialog) {
        this.statuActivity = statuActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the dialing call starts, so it is already closed when the
        // user comes back to the app.
        dialog.dismiss();
        NumberFormatUtil.dialPhone(statuActivity.context, OrderStatuActivity.DEFAULT_PHONE);
    }
}
