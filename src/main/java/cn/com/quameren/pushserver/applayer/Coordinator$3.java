package cn.com.quameren.pushserver.applayer;

import cn.com.quameren.pushserver.util.MessageLogger;

class Coordinator$3
        extends Thread
{
    final Coordinator coordinator;
    final int appKey;
    final boolean isClosePushTask;

    Coordinator$3(Coordinator coordinator, int appKey, boolean isClosePushTask)
    {
        this.coordinator = coordinator;
        this.appKey = appKey;
        this.isClosePushTask = isClosePushTask;
    }

    public void run()
    {
        //删除发送App上的监听
        this.coordinator.mSendMessageToApp.removeMessageListener((short)this.appKey);
        if (this.isClosePushTask)
        {
            //向盒子注销当前用户
            Coordinator$AppParam appParam = this.coordinator.getAppParamBy(this.appKey);
            this.coordinator.removeAppMessage(appParam);
            MessageLogger.d("Coordinator", "stop push service");
            this.coordinator.stopService();
        }
    }
}
