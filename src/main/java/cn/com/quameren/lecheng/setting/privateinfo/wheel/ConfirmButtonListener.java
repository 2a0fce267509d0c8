/*
 * Routes both dialog buttons: a click on the confirm view runs the dialog's confirm, and a click
 * on any other view runs cancel.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

import android.view.View;

import cn.com.quameren.lecheng.R;

class ConfirmButtonListener implements View.OnClickListener {
    final BirthdayPickerDialog dialog;
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            dialog.confirm();
        } else {
            dialog.cancel();
        }
    }

    ConfirmButtonListener(BirthdayPickerDialog dialog) {
        this.dialog = dialog;
    }
}
