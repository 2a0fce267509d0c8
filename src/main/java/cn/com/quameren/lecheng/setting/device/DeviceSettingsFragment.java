/*
 * Device settings screen with two buttons: one hands over to car selection through
 * ChangeDeviceClickListener, the other opens the personal centre through
 * PersonalCenterClickListener.
 */
package cn.com.quameren.lecheng.setting.device;

import cn.com.quameren.lecheng.R;
import android.view.View;
import android.widget.Button;

import cn.com.quameren.lecheng.carshop.util.base.BaseTitleFragment;

/**
 * 设备设置
 *
 */
public class DeviceSettingsFragment extends BaseTitleFragment {

    private Button changeDeviceButton;
    private Button personalCenterButton;

    @Override
    public void onStart() {
        // The layout and listeners are set up again on each start, with new listener objects each
        // time.
        super.onStart();
        super.setContentLayout(R.layout.fragment_device_settings);
        titleText.setText(R.string.device_set_title);
        rightTextView.setVisibility(View.GONE);

        changeDeviceButton = (Button) contentContainer.findViewById(R.id.change_device);
        personalCenterButton = (Button) contentContainer.findViewById(R.id.personal_center);

        changeDeviceButton.setOnClickListener(new ChangeDeviceClickListener(this));

        personalCenterButton.setOnClickListener(new PersonalCenterClickListener(this));
    }
}
