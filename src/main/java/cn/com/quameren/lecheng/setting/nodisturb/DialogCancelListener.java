/*
 * Click handler for the time picker's cancel button: it only dismisses the dialog and leaves the
 * activity's times unchanged.
 */
package cn.com.quameren.lecheng.setting.nodisturb;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener{
    final TimeRangeClickListener owner;
    final Dialog dialog;

    DialogCancelListener(TimeRangeClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
