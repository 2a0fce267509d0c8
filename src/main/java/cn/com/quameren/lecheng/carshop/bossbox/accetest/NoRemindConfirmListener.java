/*
 * Confirm handler for a dialog on the selection screen. It always dismisses the dialog, and only
 * when the check box is ticked does it store false for the acceleration test alert setting in
 * PreferenceStore.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

class NoRemindConfirmListener implements View.OnClickListener {

    final AcceTestSelectActivity activity;
    final Dialog dialog;
    final CheckBox checkBox;

    NoRemindConfirmListener(AcceTestSelectActivity activity, Dialog dialog, CheckBox checkBox) {
        this.activity = activity;
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (checkBox.isChecked()) {
            PreferenceStore.setAcceTestAlertShow(activity.context, false);
        }
    }
}
