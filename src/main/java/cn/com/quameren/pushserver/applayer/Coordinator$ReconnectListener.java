package cn.com.quameren.pushserver.applayer;

import cn.com.quameren.pushserver.netlayer.imp.ReconnectServerListener;

class Coordinator$ReconnectListener
        implements ReconnectServerListener
{

    Coordinator$ReconnectListener(Coordinator coordinator)
    {
        this.coordinator = coordinator;
    }

    public void onReconnectServer(long uid)
    {
        this.coordinator.mSendMessageToApp.tellListenersReconnecte(uid);
    }

    public void onReconnectServerFailed(String errorMsg)
    {
        this.coordinator.mSendMessageToApp.tellListenersReconnectFailed(errorMsg);
    }

    final Coordinator coordinator;
}
