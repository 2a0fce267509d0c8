/*
 * Toggles safe mode for the logged-in device, identified by IMEI: a click posts the negated
 * safeEnabled value and shows loading. On success the callback flips safeEnabled, swaps the switch
 * image, shows the shake-level section only while safe mode is on, and toasts the new state; on
 * failure it toasts the server message.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.LoginUtil;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 安全模式开关被点击监听器
 */
class SafeSwitchClickListener implements View.OnClickListener {
    final SafeSettingActivity activity;

    SafeSwitchClickListener(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setSafeStatuRequest.startRequest(new ResultCallback() {

            @Override
            public void onCallback(BaseResponse result) {
                activity.hideLoading();
                // A result after onPause only hides loading.
                if (!activity.paused) {
                    if (result.succeed()) {
                        // Flipping mirrors the negated value sent, so the flag matches the server
                        // after success.
                        activity.safeEnabled = !activity.safeEnabled;
                        activity.setSafeSwitchImage(activity.safeEnabled);
                        activity.levelLayout.setVisibility(!activity.safeEnabled ? View.GONE : View.VISIBLE);
                        if (activity.safeEnabled) {
                            ToastUtil.showToast(activity.context, activity.getString(R.string.open_safe_succeed));
                        } else {
                            ToastUtil.showToast(activity.context, activity.getString(R.string.close_safe_succeed));
                        }
                    } else {
                        ToastUtil.showToast(activity.context, result.getMessage());
                    }
                }
            }
        }, LoginUtil.getLoginStatus().getImei(), String.valueOf(!activity.safeEnabled));
        activity.showLoading();
    }
}
