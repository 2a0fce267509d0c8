package cn.com.quameren.pushserver.applayer;

import cn.com.quameren.pushserver.util.MessageLogger;

import java.security.NoSuchAlgorithmException;

class Coordinator$4
        extends Thread
{
    final Coordinator coordinator;
    final int appKey;
    final long userid;
    final byte channelKey;

    Coordinator$4(Coordinator coordinator, int appKey, long userid, byte channelKey)
    {
        this.coordinator = coordinator;
        this.appKey = appKey;
        this.userid = userid;
        this.channelKey = channelKey;
    }

    public void run()
    {
        try
        {
            this.coordinator.mGetRemoteRouterManager.startRegisteMsb((short)this.appKey, this.userid, this.channelKey);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            MessageLogger.e("Coordinator", e);
        }
    }
}
