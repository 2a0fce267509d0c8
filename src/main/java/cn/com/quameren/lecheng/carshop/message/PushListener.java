/*
 * Relays push-server events to the message service. The connection callbacks run the base
 * MessageListener first and then log. A notify callback starts a sync whose result goes to the
 * service's SyncListener, the same listener handed to the base class at construction. App name,
 * package name and broadcast action tell the push library which app it is serving.
 */
package cn.com.quameren.lecheng.carshop.message;

import cn.com.quameren.push.MessageListener;
import cn.com.quameren.push.ReceivePushTask;
import cn.com.quameren.pushserver.common.NotifyMsg;
import cn.com.quameren.sync.ReceiveSyncMessageListener;
import cn.com.quameren.sync.SyncException;
import cn.com.quameren.sync.getmessage.SyncMessageTask;
import cn.com.quameren.lecheng.carshop.util.network.DeviceInfo;
import cn.com.quameren.util.LogUtil;

class PushListener extends MessageListener {
    final MessageService service;

    public PushListener(MessageService service, ReceiveSyncMessageListener syncListener) {
        super(syncListener);
        this.service = service;
    }

    @Override
    public void onPushServerConnecteFailed() {
        super.onPushServerConnecteFailed();
        LogUtil.debug("MessageService", "与服务器连接失败");
    }

    @Override
    public void onPushServerConnecteSuccess() {
        super.onPushServerConnecteSuccess();
        LogUtil.debug("MessageService", "与服务器连接成功");
    }

    @Override
    public void onReconnecteServerLater(long timeSec) {
        super.onReconnecteServerLater(timeSec);
        LogUtil.debug("MessageService", "即将在" + (timeSec / 1000.0) + "s后  再次与服务器连接");
    }

    @Override
    public void onReconnectServerFailed(String errorMsg) {
        super.onReconnectServerFailed(errorMsg);
        LogUtil.debug("MessageService", "再次与服务器连接失败，失败原因是: " + errorMsg);
    }

    @Override
    public void onReceiveNotify(int type, NotifyMsg notifyMsg) {
        LogUtil.debug("MessageService", "onReceive Notify");
        try {
            SyncMessageTask.getInstance().startSync((short) type, service.syncListener);
        } catch (SyncException e) {
            e.printStackTrace();
            ReceivePushTask.getInstance().getBoxRouter();
        }
    }

    @Override
    public String getAppName() {
        return DeviceInfo.getAppName();
    }

    @Override
    public String getBroadcastAction() {
        // Fixed action string that identifies this app's broadcasts to the push library.
        return "cn.com.quameren.carshop.notify";
    }

    @Override
    public String getPackageName() {
        return DeviceInfo.getPackageName();
    }
}
