/*
 * Runs message sync for the app as one shared instance, keeping the sync parameters loaded at
 * init, the security key, and the message box host and port. init must come first, and
 * setMessageBoxRouter must come before any start method; otherwise they throw. Each start call
 * gets or creates a SyncMessageWork holding a GetMessageExecutor thread, starts that thread if it
 * is stopped, and queues a RequestWrapper. The executor takes queued requests, sends them through
 * GetMessageTask and passes each response to its Handler. changeRequest stores a category's new
 * sync key and counts, and syncMessage either gives the executor a follow-up request or returns it
 * to its queue.
 */
package cn.com.quameren.sync.getmessage;

import android.content.Context;

import cn.com.quameren.babel.msgpn.protocol.MsgpnCom.SyncMsgRequest;
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.sync.LocalSyncParam;
import cn.com.quameren.sync.ReceiveSyncMessageListener;
import cn.com.quameren.sync.SyncException;
import cn.com.quameren.sync.getmessage.handler.Handler;
import cn.com.quameren.sync.util.AccessSyncKey;
import cn.com.quameren.sync.util.CheckNetIsAvaliable;

import com.google.protobuf.ServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:SyncMessage为单例
 * 
 */
public class SyncMessageTask {

    /**
     * Set by init and read by every executor for the network check, for building requests and for
     * its Handler.
     */
    Context mContext = null;

    // 标记是否进行拉取消息盒子路由表
    private boolean mIsGetMessageRouter = false;

    // 标记是否执行同步全部消息的线程
    private boolean mIsExecutBatchRequests = true;

    // 记录所有的同步信息这个数组是所有同步的数组的记录
    private ArrayList<LocalSyncParam> mSyncParams;

    // 是否初始化
    private boolean mIsInit = false;

    public static final String TAG = "SyncMessageTask";

    public static final String KEY_SYNC_MESSAGES = "syncmessages";

    // 取消息的加密字串
    String mBSecurityKey;

    /**
     * One work per category passed to startSync or startSingleSync; the batch work is kept apart
     * in mBatchSyncWork.
     */
    private Map<Short, SyncMessageWork> mAllWorks = new HashMap<Short, SyncMessageWork>(3);

    private SyncMessageWork mBatchSyncWork;

    /**
     * Created lazily by getInstance and never replaced.
     */
    private static SyncMessageTask mSyncMessage = null;

    /**
     * Guards mIsBoxRouterError and is the monitor executors wait on until setMessageBoxRouter
     * clears that flag.
     */
    Object mLock = new Object();

    private SyncMessageTask() {
    }

    /**
     * description:获取service发来的通知，生成协议的包
     * 
     */
    private Object generateRequestByNotify(short categoryId) {
        LocalSyncParam param = getLocalSyncParamByCategory(categoryId);
        // Built from the stored parameter and the current key, so it reflects the latest
        // changeRequest for that category.
        Object request = GeneratRequest.generatSingleRequest(param, mBSecurityKey, mContext);
        return request;
    }

    /**
     * description:获得SyncMessageTask的实例
     * 
     */
    public static SyncMessageTask getInstance() {
        // Created on first call; every later call returns the same object.
        if (mSyncMessage == null) {
            mSyncMessage = new SyncMessageTask();
        }
        return mSyncMessage;
    }

    /**
     * description:启动线程。
     * 
     */
    private void startExecute(SyncMessageWork work) {
        // Both flags are set before the thread starts: with mIsStopExecut still true, run would
        // exit at once, and with the list flag set, it begins by taking from the queue.
        work.executor.mIsStopExecut = false;
        work.executor.mIsGetRequestFromList = true;
        // A new Thread is made on each start because a finished Java thread cannot be restarted.
        work.execThread = new Thread(work.executor);
        work.execThread.start();
    }

    /**
     * description:停止运行的线程
     * 
     */
    private void stopExecute(SyncMessageWork work) {
        // Does nothing for a null work or an executor already stopped; the flag is set before the
        // interrupt, so the loop ends once its wait is broken.
        if (work != null && !work.executor.mIsStopExecut) {
            work.executor.mIsStopExecut = true;
            work.execThread.interrupt();
        }
    }

    /**
     * description:当同步一次请求收到响应，用于修改对应本地存储的同步信息
     * categoryId:键值 same:同步key next:下次同步包所要的消息条数 nextByte:是否下次还有数据 0:无 1：有
     */
    public void changeRequest(int categoryId, long same, int next, int nextByte) {
        if (!mIsInit) {
            throw new IllegalAccessError("SyncMessageTask must be inited");
        }
        // Linear search, and only the first matching category changes; an unknown category is
        // ignored. Example: changeRequest(10000, 55, 20, 1) gives that entry sync key 55, next
        // count 20 and next byte 1; next is cast to short, so 40000 would be stored as -25536.
        int size = mSyncParams.size();
        for (int i = 0; i < size; i++) {
            LocalSyncParam param = mSyncParams.get(i);
            int categoryKey = param.getCategoryKey();
            if (categoryKey == categoryId) {
                param.setNextNum((short)next);
                param.setSyncKey(same);
                param.setNextByte(nextByte);
                break;
            }
        }
    }

    /**
     * description:根据类别在列表里面获得对应的同步信息，没有则返回null
     */
    public LocalSyncParam getLocalSyncParamByCategory(short category) {
        // Returns the first entry whose key matches, or null; each call also logs every stored
        // parameter through printSyncParams.
        int target = -1;
        int size = mSyncParams.size();
        printSyncParams();
        for (int i = 0; i < size; i++) {
            LocalSyncParam param = mSyncParams.get(i);
            if (param.getCategoryKey() == category) {
                target = i;
                break;
            }
        }
        return target == -1 ? null : mSyncParams.get(target);
    }

    public ArrayList<LocalSyncParam> getLocalSyncParams() {
        // Hands out the stored list itself, so changes by callers affect later lookups and
        // changeRequest.
        return mSyncParams;
    }

    public String getmBSecurityKey() {
        return mBSecurityKey;
    }

    /**
     * description:初始化电驾同步需要的内容
     */
    public void init(Context context) {
        // Calling init again replaces the list with a fresh one from AccessSyncKey.
        mIsInit = true;
        mContext = context;
        mSyncParams = AccessSyncKey.getAllSyncParams();
    }

    /**
     * description:测试打印掉所有的参数
     */
    public void printSyncParams() {
        if (mIsInit) {
            int size = mSyncParams.size();
            MessageLogger.i(TAG, "测试--=size=" + size);
            for (int i = 0; i < size; i++) {
                LocalSyncParam param = mSyncParams.get(i);
                int nextnum = param.getNextNum();
                String same = param.getSyncKey() + "";
                int category = param.getCategoryKey();
                int nextbyte = param.getNextByte();
                MessageLogger.i(TAG, "测试 nextnum=" + nextnum + " nextbyte=" + nextbyte + " ca=" + category + " synkey=" + same);
            }
        } else {
            throw new IllegalAccessError("SyncMessageTask must be inited");
        }

    }

    /* 盒子路由错误 */
    boolean mIsBoxRouterError;

    /**
     * description:如果盒子路由出现错误，则需要再次请求路由
     * 
     */
    public void reGetBoxRouter() {
        synchronized (mLock) {
            // Only raises the flag; an executor sees it when it next takes a request and then
            // waits up to five seconds for setMessageBoxRouter to clear it.
            if (!mIsBoxRouterError) {
                mIsBoxRouterError = true;
            }
        }
    }

    /**
     * description:获取消息盒子服务器路由和加密字符串。这个方法必须在{@link #init(Context)}调用之后
     * 
     */
    public void setMessageBoxRouter(String securityKey, String ip, int port, final ReceiveSyncMessageListener listener) {
        if (securityKey == null || "".equals(securityKey) || ip == null || "".equals(ip)) {
            throw new IllegalArgumentException("please check the arguments the mBSecurityKey or ip is not valiable");
        }
        // From here on the start methods stop throwing SyncException.
        mIsGetMessageRouter = true;
        mBSecurityKey = securityKey;
        // Static fields, so every executor's GetMessageTask uses the same host and port.
        GetMessageTask.HOST = ip;
        GetMessageTask.PORT = port;
        // The first call, or the first after stopAllExecute, starts a sync for category 10000;
        // later calls clear the router error and wake all threads waiting on mLock.
        if (mIsExecutBatchRequests) {
            mIsExecutBatchRequests = false;
            try {
                startSync((short) 10000, listener);
            } catch (SyncException e) {
                e.printStackTrace();
            }
        } else {
            synchronized (mLock) {
                mIsBoxRouterError = false;
                mLock.notifyAll();
            }
        }

    }

    /**
     * description:同步消息服务器消息的全量同步
     * arg listener:同步消息内容监听器，获取到消息后通过它返回消息
     * 
     * @throws SyncException
     */
    public void startBatchSync(ReceiveSyncMessageListener listener) throws SyncException {
        if (!mIsInit) {
            throw new IllegalAccessError("SyncMessageTask must be inited");
        }
        if (mIsGetMessageRouter) {
            // Created once and reused; a failed initService is only printed and the work is still
            // used.
            if (mBatchSyncWork == null) {
                mBatchSyncWork = new SyncMessageWork();
                mBatchSyncWork.executor = new GetMessageExecutor();
                try {
                    mBatchSyncWork.executor.mGetPushServerRouterTask.initService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // As in startSync, the batch thread is started only when the executor is stopped, so
            // a running executor is not given a second thread.
            if (mBatchSyncWork.executor.mIsStopExecut) {
                startExecute(mBatchSyncWork);
            }
            // Category -1 with a null request: executTask then builds a category 10000 request
            // from the stored parameters.
            mBatchSyncWork.executor.addRequest(new RequestWrapper(null, listener, (short)-1));
        } else {
            throw new SyncException("message box的路由信息还没获取到");
        }
    }

    /**
     * description:单独同步一个模块的数据。
     * arg listener:同步消息内容监听器，获取到消息后通过它返回消息
     * 
     * @throws SyncException
     */
    public void startSingleSync(short shartType, ReceiveSyncMessageListener listener) throws SyncException {
        if (!mIsInit) {
            throw new IllegalAccessError("SyncMessageTask must be inited");
        }
        if (mIsGetMessageRouter) {
            // Same path as startSync: one work per category, started only when stopped, then the
            // request is queued.
            SyncMessageWork work = mAllWorks.get(shartType);
            if (work == null) {
                work = new SyncMessageWork();
                work.executor = new GetMessageExecutor();
                try {
                    work.executor.mGetPushServerRouterTask.initService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAllWorks.put(shartType, work);
            }
            if (work.executor.mIsStopExecut) {
                startExecute(work);
            }
            work.executor.addRequest(new RequestWrapper(null, listener, shartType));
        } else {
            throw new SyncException("message box的路由信息还没获取到");
        }
    }

    /**
     * description:同步一个模块的数据。 
     * params listener:同步消息内容监听器，获取到消息后通过它返回消息
     * @throws SyncException
     */
    public void startSync(short shartType, ReceiveSyncMessageListener listener) throws SyncException {

        if (!mIsInit) {
            throw new IllegalAccessError("SyncMessageTask must be inited");
        }

        if (mIsGetMessageRouter) {
            SyncMessageWork work = mAllWorks.get(shartType);
            if (work == null) {
                work = new SyncMessageWork();
                work.executor = new GetMessageExecutor();
                try {
                    work.executor.mGetPushServerRouterTask.initService();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAllWorks.put(shartType, work);
            }
            // An executor whose loop ended after its idle wait has mIsStopExecut true again and
            // gets a new thread here.
            if (work.executor.mIsStopExecut) {
                startExecute(work);
            }
            // Queued after the start; if the thread is already waiting on the empty list,
            // addRequest's notify wakes it.
            work.executor.addRequest(new RequestWrapper(null, listener, shartType));
        } else {
            throw new SyncException("message box的路由信息还没获取到");
        }
    }

    /**
     * description:停止所有的同步消息获取
     * 
     */
    public void stopAllExecute() {
        // 停止所有的页的取消息的任务
        for (Short key : mAllWorks.keySet()) {
            // Works stay in the map, so a later startSync reuses the executor and any requests
            // still queued.
            stopExecute(mAllWorks.get(key));
        }
        // 停止全量拉取的任务
        stopExecute(mBatchSyncWork);
        // Lets the next setMessageBoxRouter call start a category 10000 sync again.
        mIsExecutBatchRequests = true;
    }

    /**
     * description:停止全量拉取的任务
     * 
     */
    public void stopBatchExecute() {
        stopExecute(mBatchSyncWork);
    }

    /**
     * description:停止指定module的线程
     */
    public void stopExecute(short module) {
        stopExecute(mAllWorks.get(module));
    }

    /**
     * description:同步所有应用模块内容 this method is object to process the message which branch is a bigMessage which will be splited to
     * some smallMessage
     * 
     */
    public void syncMessage(Object request, GetMessageExecutor executor) {
        if (mIsInit) {
            if (request == null) { // 没有后续请求时，恢复从list中取请求
                executor.recoverExecut();
            } else {
                // The follow-up replaces the request in the executor's current wrapper, and the
                // next loop pass sends it without taking from the queue.
                executor.continueExecut(request);
            }
        } else {
            throw new IllegalAccessError("SyncMessageTask must be inited");
        }
    }

    /**
     * Pairs an executor with the thread currently running it; the thread is replaced on each
     * start.
     */
    class SyncMessageWork {
        Thread execThread;

        GetMessageExecutor executor;
    }

    public class GetMessageExecutor implements Runnable {
        private Handler mHandler;

        /**
         * Also the monitor for wait and notify between addRequest and run.
         */
        List<RequestWrapper> mRequests;

        /**
         * True whenever no thread runs the loop; start methods use it to decide whether to launch
         * one.
         */
        boolean mIsStopExecut;

        /**
         * True: the next pass takes a request from the queue; false: it resends requestCommand
         * with the follow-up set by continueExecut.
         */
        boolean mIsGetRequestFromList;

        GetMessageTask mGetPushServerRouterTask;

        /**
         * The request in progress; follow-ups reuse this wrapper, keeping its listener and
         * category.
         */
        RequestWrapper requestCommand;

        GetMessageExecutor() {
            mRequests = new ArrayList<RequestWrapper>();
            mIsStopExecut = true;
            mIsGetRequestFromList = false;
            mGetPushServerRouterTask = new GetMessageTask();
            // The handler gets this task and this executor; syncMessage takes an executor to
            // continue or recover.
            mHandler = new Handler(mContext, SyncMessageTask.this, this);
        }

        final void continueExecut(Object request) {
            MessageLogger.i(TAG,"继续获取没有获取的消息");
            this.requestCommand.request = request;
            mIsGetRequestFromList = false;
        }

        private void executTask() {
            // Without a network nothing is sent; when the list flag is set, the next pass takes
            // another request and this one is dropped.
            if (CheckNetIsAvaliable.isNetworkAvailable(mContext)) {
                if (requestCommand != null) {
                    long startTime = System.currentTimeMillis();
                    MessageLogger.i(TAG,"完全开始执行获取消息");
                    try {
                        // A wrapper with no request is filled from the stored category 10000
                        // parameters; follow-ups keep what continueExecut set.
                        if (requestCommand.request == null) {
                            LocalSyncParam param = getLocalSyncParamByCategory((short) 10000);
                            requestCommand.request = GeneratRequest.generatSyncRequest((short) 10000,
                                    mBSecurityKey, mContext, param.getSyncKey(), param.getNextNum(), param.getNextByte());

                        }
                        // Logs only whether the key is non-empty, never the key; the cast expects
                        // a SyncMsgRequest.
                        MessageLogger.d(TAG, "mBSecurityKey set:"
                                + !"".equals(((SyncMsgRequest)requestCommand.request).getBSecurityKey()));
                        Object response = mGetPushServerRouterTask.sendRequest(requestCommand.request);
                        // The wrapper goes with the response, so the handler has its listener and
                        // category.
                        mHandler.handle(requestCommand, response);
                    } catch (ServiceException | RuntimeException e) {
                        // On a service failure, or a handler that throws, the pending follow-up is
                        // dropped and the loop goes back to the request list, otherwise the same
                        // failing request would be retried forever.
                        mIsGetRequestFromList = true;
                        e.printStackTrace();
                    }
                    // Time covers building, sending and handling, or up to the failure.
                    long final_use = System.currentTimeMillis() - startTime;
                    MessageLogger.i(TAG,"总共花的时间是=" + (final_use));
                }
            }
        }

        /**
         * description:告诉子线程，去恢复从list中获取消息。
         */
        final void recoverExecut() {
            MessageLogger.i(TAG,"恢复从list中去请求消息");
            mIsGetRequestFromList = true;
        } 

        void addRequest(RequestWrapper command) {
            synchronized (mRequests) {
                MessageLogger.i(TAG, "=addRequest=========-往list中添加消息");
                mRequests.add(command);
                // Each executor has its own list, so notify wakes only that executor's thread.
                mRequests.notify();
            }
        }

        public void run() {
            while (!mIsStopExecut) {
                MessageLogger.i(TAG,"-开始执行获取消息");
                if (mIsGetRequestFromList) {
                    synchronized (mRequests) {
                        if (mRequests.isEmpty()) {
                            try {
                                // 循环等待或者服务中断
                                MessageLogger.i(TAG,"正在等待往list中放入命令，来激活");
                                // Waits at most 50 seconds; an interrupt from stopExecute ends
                                // here too and falls through to the empty check.
                                mRequests.wait(50000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Still empty after a timeout, interrupt or wakeup with nothing
                            // queued: the loop ends and the flag is set below, so the next start
                            // method launches a new thread.
                            if (mRequests.isEmpty()) {
                                MessageLogger.i(TAG,"这段时间内没有任何的消息请求，准备退出");
                                // 退出执行任务
                                break;
                            }
                        }
                        // Takes the newest request first: if A then B were queued, B is sent
                        // first.
                        requestCommand = mRequests.remove(mRequests.size() - 1);
                        synchronized (mLock) {
                            // Waits once, for at most five seconds, then goes on even if the flag
                            // is still set; mRequests stays held meanwhile, so addRequest on this
                            // executor blocks until then.
                            if (mIsBoxRouterError) {
                                try {
                                    mLock.wait(5000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // One request at a time across the executors of every category: each syncs
                // category 10000, so a request sent before another saved its new sync key would
                // fetch the same messages again.
                synchronized (SyncMessageTask.this) {
                    executTask();
                }
            }
            // Marks the executor stopped so the next start method gives it a new thread.
            mIsStopExecut = true;
            MessageLogger.i(TAG,"完全退出executor");
        }
    }

    /**
     * A null request means executTask builds one from the stored parameters; category and listener
     * come from the caller.
     */
    public class RequestWrapper {

        public Object request;

        public RequestWrapper(Object request, ReceiveSyncMessageListener listener, short category) {
            this.category = category;
            this.request = request;
            this.listener = listener;
        }

        public short category;

        public ReceiveSyncMessageListener listener;

    }
}
