/*
 * Handles the server reply after the remind time window is confirmed in a dialog, reaching the
 * activity through confirmListener.owner.activity. On success it toasts, closes the dialog, writes
 * the activity's current start and end times onto the time button as "start-end", then reloads
 * safe status with loading shown again; on failure the dialog stays open and the server message is
 * toasted.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.LoginUtil;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 选择安全模式时间段对话框中'确定'按钮回调函数
 */
class SafeTimeConfirmCallback implements ResultCallback {
    final SafeTimeConfirmListener confirmListener;

    SafeTimeConfirmCallback(SafeTimeConfirmListener owner) {
        this.confirmListener = owner;
    }

    @Override
    public void onCallback(BaseResponse result) {
        confirmListener.owner.activity.hideLoading();
        if (!confirmListener.owner.activity.paused) {
            if (result.succeed()) {
                ToastUtil.showResourceToast(confirmListener.owner.activity.context, R.string.operate_succeed);
                confirmListener.dialog.dismiss();
                confirmListener.owner.activity.remindTimeButton.setText(confirmListener.owner.activity.remindStartTime + "-" + confirmListener.owner.activity.remindEndTime);
                // Reuses the activity's status callback, which hides loading when it returns.
                confirmListener.owner.activity.getSafeStatuRequest.startRequest(confirmListener.owner.activity.safeStatusCallback, LoginUtil.getLoginStatus().getImei());
                confirmListener.owner.activity.showLoading();
            } else {
                ToastUtil.showToast(confirmListener.owner.activity.context, result.message);
            }
        }
    }
}
