/*
 * Opens PersonalCenterActivity from DeviceSettingsFragment with a type extra of 1, then closes the
 * hosting activity.
 */
package cn.com.quameren.lecheng.setting.device;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.setting.PersonalCenterActivity;

//个人中心点击事件
class PersonalCenterClickListener implements View.OnClickListener {
    final DeviceSettingsFragment fragment;

    PersonalCenterClickListener(DeviceSettingsFragment deviceSettingsFragment) {
        fragment = deviceSettingsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(fragment.getActivity(), PersonalCenterActivity.class);
        intent.putExtra("type",1);
        fragment.startActivity(intent);
        // Finishing after startActivity removes the host from the back stack, so pressing back
        // does not return to it.
        fragment.getActivity().finish();
    }
}
