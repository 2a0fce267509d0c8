/*
 * Relays any message to the fragment's refreshList. The fragment is held only weakly, so a queued
 * message does not keep it alive and is skipped once it is collected.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CarInfoHandler extends Handler {

    private WeakReference<CarInfoSwitchFragment> fragmentRef;

    CarInfoHandler(CarInfoSwitchFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        CarInfoSwitchFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.refreshList();
        }
    }
}
