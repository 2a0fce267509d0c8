/*
 * Keeps the five level bars in step with the shake seek bar while it moves, and on release snaps
 * the bar to the nearest of five stops. If the snapped level differs from the activity's stored
 * level, it posts the new level for the logged-in vehicle and shows loading; the stored level
 * changes only after the server reports success.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import android.widget.SeekBar;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.LoginUtil;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

/**
 * 车辆震动检测seek bar的进度改变监听器
 */
class LevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SafeSettingActivity activity;

    LevelSeekBarListener(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reads the bar's current progress instead of the argument, mapping for example 40 to
        // level 3.
        activity.highlightLevelBars(activity.toLevel(activity.levelSeekBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //ignore
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyLevel(activity.levelSeekBar.getProgress());

        // Compared after snapping, so only a move that crosses a level boundary sends a request.
        if (activity.level != activity.toLevel(activity.levelSeekBar.getProgress())) {
            activity.setShakeLevelRequest.startRequest(new ResultCallback() {
                @Override
                public void onCallback(BaseResponse result) {
                    activity.hideLoading();
                    // Results arriving after onPause are dropped apart from hiding loading.
                    if (!activity.paused) {
                        if (result.succeed()) {
                            activity.level = activity.toLevel(activity.levelSeekBar.getProgress());
                            ToastUtil.showResourceToast(activity.context, R.string.operate_succeed);
                        } else {
                            ToastUtil.showToast(activity.context, result.getMessage());
                        }
                    }
                }
            }, LoginUtil.getLoginStatus().getVehicleId(), String.valueOf(activity.toLevel(activity.levelSeekBar.getProgress())));
            activity.showLoading();
        }
    }
}
