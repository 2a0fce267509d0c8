/*
 * Toggles the push reminder setting: a click posts the opposite of the current remindEnabled value
 * for the logged-in vehicle and shows loading. Only when the server succeeds does the callback
 * flip remindEnabled, toast which way it went and restyle the switch and time button.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.LoginUtil;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

class RemindSwitchClickListener implements View.OnClickListener {
    final SafeSettingActivity activity;

    RemindSwitchClickListener(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setRemindOpenRequest.startRequest(new ResultCallback() {
            @Override
            public void onCallback(BaseResponse result) {
                activity.hideLoading();
                // After onPause the result is ignored except for hiding loading.
                if (!activity.paused) {
                    if (result.succeed()) {
                        // Flipping mirrors the negated value sent in the request below.
                        activity.remindEnabled = !activity.remindEnabled;
                        if (activity.remindEnabled) {
                            ToastUtil.showToast(activity.context, activity.getString(R.string.open_remind_message_succeed));
                        } else {
                            ToastUtil.showToast(activity.context, activity.getString(R.string.close_remind_message_succeed));
                        }
                        activity.setRemindEnabledUi(activity.remindEnabled);
                    } else {
                        ToastUtil.showToast(activity.context, result.getMessage());
                    }
                }
            }
        }, LoginUtil.getLoginStatus().getVehicleId(), String.valueOf(!activity.remindEnabled));
        activity.showLoading();
    }
}
