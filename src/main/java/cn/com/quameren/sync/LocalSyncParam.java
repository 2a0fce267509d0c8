/*
 * Holds one message category's sync cursor (category key, sync key, count still pending, byte
 * offset) in the shape of the protocol's SyncParam, and is Serializable for local storage. Every
 * constructor and setSyncKey also copy the key into the static LAST_SYNC_kEY.
 */
package cn.com.quameren.sync;

import cn.com.quameren.pushserver.util.MessageLogger;

import java.io.Serializable;

/**
 * 说明：
 *  本地纪录消息分类的同步参数,格式和 MsgpnCommon.proto定义的SyncParam一样
 *  当有更新的消息到来，需要及时调用setSyncKey() ,nextNum设置成1 ,nextByte 设置成0 ， 告诉服务器已经收到了
 */
public class LocalSyncParam implements Serializable {
    private static final String TAG = "LocalSyncParam";
    private int nextByte;
    private long syncKey;
    private short nextNum;
    private short categoryKey;
    /**
     * Shared by all instances and holds whichever sync key was set most recently in any category,
     * not one per category.
     */
    public static long LAST_SYNC_kEY;
    public static final long serialVersionUID = 11L;
    public LocalSyncParam(short categoryKey, long syncKey, short nextNum, int nextByte) {
        super();
        this.syncKey = syncKey;
        this.nextNum = nextNum;
        this.categoryKey = categoryKey;
        this.nextByte = nextByte;
        LAST_SYNC_kEY = syncKey;
    }


    /**
     * nextByte is not assigned here, so it keeps the int default of 0.
     */
    public LocalSyncParam(short categoryKey, long syncKey, short nextNum){
        super();
        this.syncKey = syncKey;
        this.nextNum = nextNum;
        this.categoryKey = categoryKey;
        LAST_SYNC_kEY = syncKey;
    }

    public short getCategoryKey() {
        return categoryKey;
    }

    public int getNextByte() {
        return nextByte;
    }

    public short getNextNum() {
        return nextNum;
    }

    /**
     * Every read is logged, including the reads made while building requests.
     */
    public long getSyncKey() {
        MessageLogger.d(TAG, "synckey:" + syncKey);
        return syncKey;
    }

    public void setCategoryKey(short categoryKey) {
        this.categoryKey = categoryKey;
    }

    public void setNextByte(int nextByte) {
        this.nextByte = nextByte;
    }

    public void setNextNum(short nextNum) {
        this.nextNum = nextNum;
    }

    public void setSyncKey(long syncKey) {
        this.syncKey = syncKey;
        LAST_SYNC_kEY = syncKey;
    }
}
