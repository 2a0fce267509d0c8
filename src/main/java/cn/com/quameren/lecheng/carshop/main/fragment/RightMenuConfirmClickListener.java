/*
 * Handles the confirm button of the right menu's dialog. It runs the fragment's confirm step with
 * bind true, which opens the bind guide, and then cancels the dialog.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.app.Dialog;
import android.view.View;

class RightMenuConfirmClickListener implements View.OnClickListener {
    final RightMenuFragment rightMenuFragment;
    final Dialog dialog;

    RightMenuConfirmClickListener(final RightMenuFragment rightMenuFragment, final Dialog dialog) {
        this.rightMenuFragment = rightMenuFragment;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        rightMenuFragment.onConfirm(rightMenuFragment.getActivity(), true);
        dialog.cancel();
    }
}
