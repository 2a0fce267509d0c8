package cn.com.quameren.lecheng.carshop.main.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.quameren.lecheng.carshop.main.refresh.RefreshBinder;

/**
 * Keeps MainActivity.refreshHandler2 pointing at the bound RefreshBinder. It is null before
 * binding and after a disconnect, so callers must check it.
 */
class MainServiceConnection implements ServiceConnection {
    final MainActivity activity;

    MainServiceConnection(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onServiceConnected(ComponentName paramComponentName,
                                   IBinder paramIBinder) {
        this.activity.refreshHandler2 = ((RefreshBinder) paramIBinder);
    }

    public void onServiceDisconnected(ComponentName paramComponentName) {
        this.activity.refreshHandler2 = null;
    }
}
