package cn.com.quameren.pushserver.applayer;

import android.os.RemoteException;

import cn.com.quameren.pushserver.common.aidl.ILCMessageListener;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.security.NoSuchAlgorithmException;

class Coordinator$2
        extends Thread
{
    final Coordinator coordinator;
    final int appKey;
    final ILCMessageListener dataPacketListener;
    final long userid;
    final byte channelKey;

    Coordinator$2(Coordinator coordinator, int appKey, ILCMessageListener dataPacketListener, long userid, byte channelKey)
    {
        this.coordinator = coordinator;
        this.appKey = appKey;
        this.dataPacketListener = dataPacketListener;
        this.userid = userid;
        this.channelKey = channelKey;
    }

    public void run()
    {
        try
        {
            this.coordinator.addAppMessage((short) this.appKey, this.dataPacketListener, this.userid);
            try
            {
                this.coordinator.mGetRemoteRouterManager.startRegisteMsb((short)this.appKey, this.userid, this.channelKey);
            }
            catch (NoSuchAlgorithmException e)
            {
                MessageLogger.e("Coordinator", e);
            }
            if ((this.coordinator.mConnectionManager != null) && (this.coordinator.mConnectionManager.isConnected()))
            {
                this.dataPacketListener.onPushServerConnecteSuccess();
            }
            else {
                this.dataPacketListener.onPushServerConnecteFailed();
            }
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            MessageLogger.e("Coordinator", e);
        }
    }
}
