/*
 * Validates the new IMEI and code from ChangeDeviceFragment. If both pass, it sends them with the
 * old IMEI and user ID through the fragment's ChangeDeviceRequest and shows loading until the
 * reply. A failed request shows the fragment's network error; a reply either shows success or is
 * passed to showConnectionToast.
 */
package cn.com.quameren.lecheng.setting.device;

import cn.com.quameren.lecheng.R;
import android.text.TextUtils;
import android.view.View;

import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.carshop.util.network.AbstractRequestCallback;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

//提交事件监听器
class SubmitClickListener implements View.OnClickListener {
    final ChangeDeviceFragment fragment;

    SubmitClickListener(ChangeDeviceFragment changeDeviceFragment) {
        fragment = changeDeviceFragment;
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first hit: both empty, IMEI empty, IMEI under 15
        // characters, code empty, code under 4 characters. For example, IMEI "12345" with code
        // "abcd" gets the device-ID message, while a 15-character IMEI with code "abc" gets the
        // verify-code message.
        if (TextUtils.isEmpty(fragment.imeiEdit.getText().toString()) && TextUtils.isEmpty(fragment.codeEdit.getText().toString())) {
            ToastUtil.showToast(fragment.context, fragment.getString(R.string.setting_device_check_input));
        } else if (TextUtils.isEmpty(fragment.imeiEdit.getText().toString())) {
            ToastUtil.showToast(fragment.context, fragment.getString(R.string.setting_device_check_input_device_code));
        } else if (fragment.imeiEdit.getText().toString().length() < 15) {
            ToastUtil.showToast(fragment.context, fragment.getString(R.string.setting_device_check_device_id));
        } else if (TextUtils.isEmpty(fragment.codeEdit.getText().toString())) {
            ToastUtil.showToast(fragment.context, fragment.getString(R.string.check_please_input_verifycode));
        } else if (fragment.codeEdit.getText().toString().length() < 4) {
            ToastUtil.showToast(fragment.context, fragment.getString(R.string.check_verify_code_available));
        } else {
            // Argument order matches ChangeDeviceRequest.compositeParams: new IMEI, new code, old
            // IMEI from the stored login status, then user ID.
            fragment.changeRequest.startRequest(new AbstractRequestCallback<BaseResponse>() {
                @Override
                public void onRequestFailed(int errorCode, String message) {
                    // Loading is hidden in both outcomes before any toast appears.
                    fragment.hideLoading();
                    fragment.onLoadFailed(null);
                }

                @Override
                public void onRequestSuccess(BaseResponse t) {
                    fragment.hideLoading();
                    // A null response or a refusal is handed to showConnectionToast.
                    if (t != null && t.succeed()) {
                        ToastUtil.showResourceToast(fragment.context, R.string.common_net_success);
                    } else {
                        ToastUtil.showConnectionToast(fragment.context, t);
                    }
                }
            }, fragment.imeiEdit.getText().toString(), fragment.codeEdit.getText().toString(),
                    PreferenceStore.getLoginStatus().getImei(),
                    PreferenceStore.getLoginStatus().getUserId());
            fragment.showLoading();
        }
    }
}
