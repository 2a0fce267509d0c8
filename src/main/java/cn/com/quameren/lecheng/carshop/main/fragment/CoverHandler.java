/*
 * Handler that updates a MapCoverFragment according to the message code. Code 10001 may start
 * DownloadService, code 200 refreshes the fragment's service text, and any other code is ignored.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.login.checkupdate.DownloadService;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

class CoverHandler extends Handler {
    final MapCoverFragment fragment;

    CoverHandler(MapCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                // 需要提醒更新时启动下载服务
                if (PreferenceStore.isAppAlertDue(MainApplication.appContext)) {
                    this.fragment.getActivity().startService(new Intent(this.fragment.getActivity(),
                            DownloadService.class));
                }
                break;
            case 200:
                // When PreferenceStore.getCount is above zero, the service text is cleared and set
                // to level 0. At zero or below, it shows the logo URL and service name from the
                // stored login status.
                if (PreferenceStore.getCount(MainApplication.appContext) > 0) {
                    this.fragment.serviceText.setLevel(0);
                    this.fragment.serviceText.setText("");
                } else {
                    this.fragment.serviceText.setLevel(PreferenceStore.getLoginStatus().getServiceLogoUrl());
                    this.fragment.serviceText.setText(PreferenceStore.getLoginStatus().getServiceName());
                }
                break;
        }
    }
}
