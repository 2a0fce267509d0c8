package cn.com.quameren.pushserver.applayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.quameren.pushserver.util.MessageLogger;

/**
 * 卸载程序广播接收者
 */
class Coordinator$UnInstallAppReceiver
        extends BroadcastReceiver
{
    private Coordinator$UnInstallAppReceiver(Coordinator coordinator) {
        this.coordinator = coordinator;
    }

    public void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("android.intent.action.PACKAGE_REMOVED"))
        {
            String packageName = intent.getDataString();
            String[] pkName = packageName.split(":");
            if (coordinator.mMessageNotify.isContainApp(pkName[1]))
            {
                short appKey = coordinator.mMessageNotify.removeApp(pkName[1]);
                coordinator.removeAppMessage(coordinator.getAppParamBy(appKey));
            }
            MessageLogger.d("Coordinator", "===========卸载了:" + pkName[1] + "包名的程序");
        }
    }

    final Coordinator coordinator;
}
