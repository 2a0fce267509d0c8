/*
 * Handles the do-not-disturb toggle: it asks the server to set the reminder switch to the opposite
 * of the current state, and flips the local flag, toast and button look only after the server
 * confirms.
 */
package cn.com.quameren.lecheng.setting.nodisturb;

import cn.com.quameren.lecheng.R;
import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

class ToggleClickListener implements View.OnClickListener {

    final NoDisturbActivity activity;

    ToggleClickListener(NoDisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the negation of remindEnabled at click time as "true" or "false"; e.g. while off
        // it sends "true".
        activity.setRemindOpenRequest.startRequest(new ResultCallback() {
            @Override
            public void onCallback(BaseResponse baseResponse) {
                activity.hideLoading();
                if (activity.paused) return;
                if (baseResponse.succeed()) {
                    // Flipped here rather than before the request, so a failed call leaves state
                    // and display unchanged.
                    activity.remindEnabled = !activity.remindEnabled;
                    if (activity.remindEnabled) {

                        ToastUtil.showToast(activity.context, activity.getString(R.string.on));
                    } else {

                        ToastUtil.showToast(activity.context, activity.getString(R.string.off));
                    }
                    activity.updateToggleState(activity.remindEnabled);
                } else {
                    ToastUtil.showToast(activity.context, baseResponse.getMessage());
                }
            }
        }, PreferenceStore.getLoginStatus().getVehicleId(), String.valueOf(!activity.remindEnabled));
        activity.showLoading();
    }
}
