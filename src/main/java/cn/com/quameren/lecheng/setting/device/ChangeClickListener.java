/*
 * Handles the change button on DeviceInformationFragment by having its host controller show a new
 * ChangeDeviceFragment, passing true for both flags.
 */
package cn.com.quameren.lecheng.setting.device;

import android.view.View;

//更换
class ChangeClickListener implements View.OnClickListener {
    final DeviceInformationFragment fragment;

    ChangeClickListener(DeviceInformationFragment deviceInformationFragment) {
        fragment = deviceInformationFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hostActivity.showFragment(new ChangeDeviceFragment(), true, true);
    }
}
