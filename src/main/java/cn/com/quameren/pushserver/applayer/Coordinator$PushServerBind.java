package cn.com.quameren.pushserver.applayer;

import android.os.Binder;

import cn.com.quameren.pushserver.common.aidl.ILCMessageListener;
import cn.com.quameren.pushserver.common.aidl.ILCPushServer;
import cn.com.quameren.pushserver.exception.PushException;
import cn.com.quameren.pushserver.util.MessageLogger;

/**
 * 提供给外部使用的接口类，负责与推送服务连接的建立与断开
 */
public class Coordinator$PushServerBind
        extends Binder implements ILCPushServer
{
    final Coordinator coordinator;

    public Coordinator$PushServerBind(Coordinator coordinator) {
        this.coordinator = coordinator;
    }

    public void closePushServer(ILCMessageListener dataPacketListener, int appKey, long userid, boolean isClosePushTask)
    {
        MessageLogger.d("Coordinator", "断开与推送服务的连接-appkey=" + appKey + "退出   dataPacketListener=" + dataPacketListener);
        this.coordinator.handleClose(appKey, isClosePushTask);
    }

    public boolean isConnectedWithServer()
    {
        return this.coordinator.mConnectionManager != null && this.coordinator.mConnectionManager.isConnected();
    }

    public void openPushServer(ILCMessageListener dataPacketListener, int appKey, byte channelKey, long userid)
    {
        MessageLogger.d("Coordinator", "openPushServer");
        this.coordinator.handleOpen(dataPacketListener, appKey, channelKey, userid);
    }

    public void registerMessageServer(int appKey, long userid, byte channelKey)
    {
        try
        {
            this.coordinator.checkIsOpenPushServer((short)appKey);
        }
        catch (PushException e) {
            e.printStackTrace();
        }
        this.coordinator.handleRegister(appKey, channelKey, userid);
    }
}
