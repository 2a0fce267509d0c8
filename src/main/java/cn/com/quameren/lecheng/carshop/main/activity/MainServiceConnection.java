/*
 * Service connection for MainActivity that publishes the bound RefreshBinder into the activity's
 * refreshHandler2 field and clears that field on disconnect. If binding completes after the
 * fragment tagged map_fragment has already resumed, it reruns that fragment's initPageName so the
 * fragment's refresh is set up.
 */
package cn.com.quameren.lecheng.carshop.main.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.quameren.lecheng.carshop.main.fragment.MainMapFragment;
import cn.com.quameren.lecheng.carshop.main.refresh.RefreshBinder;

class MainServiceConnection implements ServiceConnection {
    final MainActivity activity;

    MainServiceConnection(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onServiceConnected(ComponentName paramComponentName,
                                   IBinder paramIBinder) {
        this.activity.refreshHandler2 = ((RefreshBinder) paramIBinder);
        // The map fragment resumed before the binder arrived, so its refresh is scheduled now.
        MainMapFragment mapFragment = (MainMapFragment) activity.getFragmentManager().findFragmentByTag("map_fragment");
        if (mapFragment != null && mapFragment.isResumed()) {
            mapFragment.initPageName();
        }
    }

    public void onServiceDisconnected(ComponentName paramComponentName) {
        // Dropped so the activity does not keep a binder for a service that has gone away.
        this.activity.refreshHandler2 = null;
    }
}
