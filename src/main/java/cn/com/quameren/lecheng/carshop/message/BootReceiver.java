/*
 * Broadcast receiver gated by a stored enable flag. A boot-completed broadcast starts
 * MessageService, and any other received action is treated as a network change and passed to
 * NetStateReceiver and DiagnosisManager.
 */
package cn.com.quameren.lecheng.carshop.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.quameren.lecheng.carshop.diagnosis.DiagnosisManager;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.pushserver.netlayer.netstate.NetStateReceiver;
import cn.com.quameren.util.LogUtil;

public class BootReceiver extends BroadcastReceiver {

    private static Context context;

    @Override
    public void onReceive(Context nContext, Intent arg1) {
        // The latest receiving context is kept in a static field and overwritten on each
        // broadcast.
        context = nContext;
        LogUtil.log(BootReceiver.class.getSimpleName(),"onReceice action: " + arg1.getAction());

        // When the preference is off, every broadcast is ignored, including boot.
        if (!PreferenceStore.isEnabled(context)) {
            return;
        }

        if (arg1.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Intent mIntent = new Intent(context, MessageService.class);
            context.startService(mIntent);
        } else {
            NetStateReceiver.notifyNetChange();
            DiagnosisManager.getInstance().onNetworkStateChanged();
        }
    }
}
