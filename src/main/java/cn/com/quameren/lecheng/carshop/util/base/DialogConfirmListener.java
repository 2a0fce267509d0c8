/*
 * Confirm handler for the "style id missing" dialog from BaseActivity.checkLoginStatus: it opens
 * car selection with SET_EXTRA false, applies the forward slide, then closes the dialog.
 */
package cn.com.quameren.lecheng.carshop.util.base;

import android.app.AlertDialog;
import android.view.View;

import cn.com.quameren.lecheng.carshop.R;

class DialogConfirmListener implements View.OnClickListener{

    final BaseActivity activity;
    final AlertDialog dialog;

    DialogConfirmListener(BaseActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view){
        // activity.context is the activity itself, so the start goes through BaseActivity's
        // startActivity override.
        activity.startCarSelectActivity(activity.context, false);
        activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        dialog.dismiss();
    }
}
