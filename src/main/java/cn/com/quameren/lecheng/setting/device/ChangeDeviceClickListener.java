/*
 * Handles the change-device button on DeviceSettingsFragment by calling its startCarSelectActivity
 * with the fragment's context and true.
 */
package cn.com.quameren.lecheng.setting.device;

import android.view.View;

//更换设备点击事件
class ChangeDeviceClickListener implements View.OnClickListener {
    final DeviceSettingsFragment fragment;

    ChangeDeviceClickListener(DeviceSettingsFragment deviceSettingsFragment) {
        fragment = deviceSettingsFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startCarSelectActivity(fragment.context, true);
    }
}
