/*
 * Handles the picker's confirm button: it reads the four wheel positions as labels, stores them as
 * the activity's new start and end times, and sends them to the server for the logged-in vehicle.
 * On success the dialog closes and the range button shows the new text; on failure the dialog
 * stays open and the server message is shown.
 */
package cn.com.quameren.lecheng.setting.nodisturb;

import cn.com.quameren.lecheng.R;
import android.app.Dialog;
import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

class TimeRangeConfirmListener implements View.OnClickListener {
    final TimeRangeClickListener owner;
    final WheelView start_hour_time_wheel;
    final WheelView start_minute_time_wheel;
    final WheelView end_hour_time_wheel;
    final WheelView end_minute_time_wheel;
    final Dialog dialog;

    TimeRangeConfirmListener(TimeRangeClickListener owner, WheelView start_hour_time_wheel, WheelView start_minute_time_wheel, WheelView end_hour_time_wheel, WheelView end_minute_time_wheel, Dialog dialog) {
        this.owner = owner;
        this.start_hour_time_wheel = start_hour_time_wheel;
        this.start_minute_time_wheel = start_minute_time_wheel;
        this.end_hour_time_wheel = end_hour_time_wheel;
        this.end_minute_time_wheel = end_minute_time_wheel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Indexes into the arrays built when the dialog opened; wheel positions run 0 to 23 and 0
        // to 59, matching their lengths.
        final String s_hours = owner.activity.hours[start_hour_time_wheel.getCurrentItem()];
        final String s_minutes = owner.activity.minutes[start_minute_time_wheel.getCurrentItem()];
        final String e_hours = owner.activity.hours[end_hour_time_wheel.getCurrentItem()];
        final String e_minutes = owner.activity.minutes[end_minute_time_wheel.getCurrentItem()];
        // Stored on the activity before the request, so they hold the picked values even if the
        // server rejects them or the screen pauses.
        owner.activity.startTime = s_hours+":"+s_minutes;
        owner.activity.endTime = e_hours + ":" + e_minutes;
        owner.activity.setRemindTimeRequest.startRequest(new ResultCallback() {
            @Override
            public void onCallback(BaseResponse baseResponse) {
                // Cleared before the paused check so the indicator does not outlive a late reply.
                owner.activity.hideLoading();
                if (owner.activity.paused) return;
                if (baseResponse.succeed()) {
                    ToastUtil.showResourceToast(owner.activity.context, R.string.repairoptionstooltip_success);
                    dialog.dismiss();
                    owner.activity.timeRangeButton.setText(owner.activity.startTime + "-" + owner.activity.endTime);
                } else {
                    ToastUtil.showToast(owner.activity.context, baseResponse.message);
                }
            }
        }, PreferenceStore.getLoginStatus().getVehicleId(), owner.activity.startTime, owner.activity.endTime);
        owner.activity.showLoading();
    }
}
