/*
 * Closes the dialog it was built with, then flips the start view of AcceTestingActivity: it passes
 * true to showStartView when that view is not visible, and false otherwise.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框点击事件
 */
class TestDialogClickListener implements View.OnClickListener {
    final AcceTestingActivity activity;
    final Dialog dialog;

    TestDialogClickListener(AcceTestingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (activity.startView.getVisibility() != View.VISIBLE) {
            activity.showStartView(true);
        } else {
            activity.showStartView(false);
        }
    }
}
