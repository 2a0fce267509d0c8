/*
 * Retries the remind request on click. The fragment first shows its content view, then asks again
 * for data for DeviceInfo.city with a fresh callback.
 */
package cn.com.quameren.lecheng.carshop.main.fragment;

import android.view.View;

import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;

class RemindRefreshClickListener implements View.OnClickListener {
    final RemindFragment remindFragment;

    RemindRefreshClickListener(RemindFragment remindFragment) {
        this.remindFragment = remindFragment;
    }

    @Override public void onClick(View v) {
        remindFragment.showContent();
        remindFragment.remindRequest.startRequest(new RemindFragment.RemindCallBack(remindFragment), DeviceInfo.city);
    }
}
