/*
 * Closes the right menu's confirmation dialog without acting, by cancelling it, which also fires
 * any cancel listener set on the dialog.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.app.Dialog;
import android.view.View;

class RightMenuCancelClickListener implements View.OnClickListener {
    final RightMenuFragment rightMenuFragment;
    final Dialog dialog;

    RightMenuCancelClickListener(final RightMenuFragment rightMenuFragment, final Dialog dialog) {
        this.rightMenuFragment = rightMenuFragment;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.cancel();
    }
}
