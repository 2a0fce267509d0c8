/*
 * Binds SafeActivity to the refresh service. On connection it stores the RefreshBinder in the
 * activity; on disconnection it clears it to null.
 */
package cn.com.quameren.lecheng.carshop.safe;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.quameren.lecheng.carshop.main.refresh.RefreshBinder;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

class SafeServiceConnection implements ServiceConnection {

	final SafeActivity activity;

	SafeServiceConnection(SafeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.refresher = (RefreshBinder) service;
		// The activity's success path runs only when PreferenceStore.isCarBound holds: logged in,
		// with both IMEI and style id non-empty.
		if (PreferenceStore.isCarBound()) {
			activity.onSuccess();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Callers must null-check refresher, because it becomes null when the service process goes
		// away.
		activity.refresher = null;
	}

}
