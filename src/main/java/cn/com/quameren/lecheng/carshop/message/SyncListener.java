/*
 * Handles sync results for MessageService by result code. 32 passes a non-null batch to
 * handleSyncMessage, 64 triggers one retry, and the other listed codes are only logged.
 */
package cn.com.quameren.lecheng.carshop.message;

import cn.com.quameren.push.ReceivePushTask;
import cn.com.quameren.sync.ReceiveSyncMessageListener;
import cn.com.quameren.sync.SyncException;
import cn.com.quameren.sync.getmessage.SyncMessage;
import cn.com.quameren.util.LogUtil;

public class SyncListener implements ReceiveSyncMessageListener {
    final MessageService service;
    /**
     * Set once a 64 refusal has started its retry; cleared by success (32 or 33) or by the next
     * refusal.
     */
    private boolean authRetried;

    public SyncListener(MessageService serviceArg) {
        this.service = serviceArg;
    }

    @Override
    public void onReceivedSyncMessage(String source, int resultCode, short syncType, SyncMessage syncMessage) {
        switch (resultCode) {
            case 32:
                authRetried = false;
                if (syncMessage != null) {
                    service.handleSyncMessage(syncMessage);
                }
                break;
            case 33:
                authRetried = false;
                LogUtil.error("MessageService", "同步成功但数据为空");
                break;
            case 69:
                LogUtil.error("MessageService", "用户未注册即来sync消息，需要重新注册");
                break;
            case 64:
                LogUtil.error("MessageService", "权限校验未通过");
                // Trace: the first 64 sets the flag, requests the router and resyncs that type. If
                // the retry also returns 64, the flag is reset and nothing more is tried, so a
                // third 64 would start a retry again.
                if (authRetried) {
                    // the one retry for this refusal failed too; a later sync may try again
                    authRetried = false;
                    break;
                }
                authRetried = true;
                // 去获取pushutil 在重新获取
                ReceivePushTask.getInstance().getBoxRouter();
                try {
                    service.syncMessageTask.startSingleSync(syncType, this);
                } catch (SyncException e) {
                    e.printStackTrace();
                }
                break;
            case 65:
                LogUtil.error("MessageService", "请求格式异常错误");
                break;
            case 49:
                LogUtil.error("MessageService", "暂时不支持此类型数据的同步=请求数据");
                break;
            case 67:
                LogUtil.error("MessageService", "内部服务异常错误，或者是非法参数引起的内部服务错误");
                break;
            case 66:
                LogUtil.error("MessageService", "安全异常错误");
                break;
            default:
                break;
        }
    }
}
