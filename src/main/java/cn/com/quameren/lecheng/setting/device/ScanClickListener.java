package cn.com.quameren.lecheng.setting.device;

import android.content.Intent;
import android.view.View;

import cn.com.quameren.lecheng.setting.qrcode.QrCodeActivity;

//扫描点击事件
class ScanClickListener implements View.OnClickListener {
    final ChangeDeviceFragment fragment;

    ScanClickListener(ChangeDeviceFragment changeDeviceFragment) {
        fragment = changeDeviceFragment;
    }

    @Override
    public void onClick(View v) {
        // Started from the host activity for a result with request code 100; the host hands the
        // scanned text to this fragment through ResultProvider.
        fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), QrCodeActivity.class), 100);
    }
}
