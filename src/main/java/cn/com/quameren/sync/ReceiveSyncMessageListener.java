package cn.com.quameren.sync;

import cn.com.quameren.sync.getmessage.SyncMessage;

/**
 * 说明：接受pushserver 同步下来的消息的listener
 */
public interface ReceiveSyncMessageListener {
    /**
     * nextNum是剩余的没有同步得消息数
     * @param action 参考android的广播机制
     * @param category 消息分类
     * @param nextNum 后面没有同步得数量
     * @param syncMessage 同步下来的消息
     */
    void onReceivedSyncMessage(String action,int category,short nextNum,SyncMessage syncMessage);
}
