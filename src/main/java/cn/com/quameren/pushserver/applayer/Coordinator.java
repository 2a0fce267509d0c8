/*
 * Runs the push service that sits between client apps and the remote push and message-box servers.
 * On creation it builds the binder, the notification registry and a handler on a background
 * HandlerThread, then asks for the push-server route. Route replies come back to that handler. A
 * successful push route is stored and a connection is opened. Once connected, a create-pipe
 * command is sent, and incoming pipe acknowledgements and push notifications are processed. Client
 * apps open, register and close through the binder, and each call runs on its own thread. These
 * calls share the per-app AppParam list, the listener registry in mSendMessageToApp and
 * mMessageNotify.
 */
package cn.com.quameren.pushserver.applayer;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.applayer.command.NotifyPushCommond;
import cn.com.quameren.pushserver.applayer.command.PipeCreateAckCommond;
import cn.com.quameren.pushserver.applayer.notify.MessageNotify;
import cn.com.quameren.pushserver.applayer.sharepre.GetDeviceIDUtil;
import cn.com.quameren.pushserver.applayer.sharepre.GetPushServiceRouterFromShare;
import cn.com.quameren.pushserver.common.MessageBoxServerRouter;
import cn.com.quameren.pushserver.common.MessageBoxServerRouter.ResponseStatus;
import cn.com.quameren.pushserver.common.aidl.ILCMessageListener;
import cn.com.quameren.pushserver.common.aidl.ILCPushServer;
import cn.com.quameren.pushserver.exception.PushException;
import cn.com.quameren.pushserver.fakehttp.GetRemoteServerRouterManager;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserRegisterResponse;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterResponse;
import cn.com.quameren.pushserver.netlayer.ConnectionManager;
import cn.com.quameren.pushserver.netlayer.ReConnectServer;
import cn.com.quameren.pushserver.netlayer.imp.ConnectServerListener;
import cn.com.quameren.pushserver.netlayer.imp.MessageReceiver;
import cn.com.quameren.pushserver.netlayer.imp.ReconnectServerListener;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Timer;

/**
* <p>标题: Coordinator.java</p>
* <p>功能: push服务的管理类</p>
*/
public class Coordinator extends Service implements MessageReceiver,ConnectServerListener{
    public static final String MESSAGE_BUNDLE_APP_KEY = "APP_KEY";
    /**
     * These what-codes line up with the literal cases 1, 3 and 5 that ConnectHandler.handleMessage
     * switches on, so changing a value here does not change that switch.
     */
    public static final int MESSAGE_GET_PUSHSERVER_ADDRESS = 1;//获取到了push-server的网络地址信息
    public static final int MESSAGE_GET_BOXSERVER_ADDRESS = 3;//由GetPushServiceRouter发过来的除push-server的网络地址返回信息以外的消息通信
    public static final int MESSAGE_CLOSE_PUSH_SERVICE = 4;//关闭推送服务
    public static final int MESSAGE_CONNECT_SERVER = 5;//与服务器建立网络连接
    private static final String TAG = "Coordinator";
    /**
     * Set to the application context in onCreate, so it stays null until the service has been
     * created.
     */
    public static Context mContext;
    /**
     * 获取推送路由信息接口
     */
    GetRemoteServerRouterManager mGetRemoteRouterManager;
    /**
     * Holds the push-server IP, port and security key. parsePushServerRouterResponse writes them,
     * connectPushServer reads the address and onSuccessConnectServer reads the key.
     */
    private GetPushServiceRouterFromShare mGetPushServiceRouter;
    /**
     * Bound to the looper of mConnectHandlerThread in onCreate, so route replies are parsed there
     * and not on the main thread.
     */
    private Handler mHandler;
    private boolean mIsStopServiceStart;
    private PushServerBind mPushServerBind;
    private HandlerThread mConnectHandlerThread;
    private Timer mStopServiceTimer;
    /**
     * Keeps one message listener per app key. checkIsOpenPushServer uses it to decide whether an
     * app has opened the service.
     */
    SendMessageToApp mSendMessageToApp = new SendMessageToApp();
    /**
     * Created in onCreate. It keeps the apps shown in the notification bar and stores
     * notifications in the database when an app cannot take them directly.
     */
    MessageNotify mMessageNotify;
    private SendCommandToServer mSendCommandToServer = new SendCommandToServer();
    /**
     * Stays null until connectPushServer first runs, which is why every reader checks for null
     * before use.
     */
    ConnectionManager mConnectionManager;
    private ReconnectListener mReconnectListener = new ReconnectListener(this);
    /**
     * One entry per app key with the user id it registered. addAppMessage only adds an entry when
     * none exists for the key, and the capacity of 2 is just the starting size.
     */
    private ArrayList<AppParam> mPushParams;
    public Coordinator() {
        super();
        // Built in the constructor, so the stored route can already be queried when onCreate logs
        // isContainRouter.
        mGetPushServiceRouter = new GetPushServiceRouterFromShare(this);
        mPushParams = new ArrayList<AppParam>(2);
    }

    /**
     * 添加对应app的消息通知
     */
    final void addAppMessage(short appKey,ILCMessageListener dataPacketListener,long userid) throws RemoteException {
        MessageLogger.d(TAG,"addAppMessage");
        try {
            // An encoding failure here is only logged, and registration carries on.
            mMessageNotify.sendNotifyToApp(appKey);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            MessageLogger.e(TAG,e);
        }
        if(mMessageNotify.isContainApp(appKey)){
            //表明注册过这个应用
            AppParam appParam=getAppParamBy(appKey);
            // The null check covers an app that is present in the notify registry but has no
            // AppParam in the list.
            if(appParam!=null && appParam.userid!=userid){
                //用户id改变了，先注销
                //写入用户id为0的信息
                mMessageNotify.writeNotifyToDB(appKey,0);
                //向box-server注销
                try {
                    // If unregistering throws, the exception is only printed, and the local
                    // entries below are still removed.
                    mGetRemoteRouterManager.startUnRegisteMsb(appParam.appKey,appParam.userid);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                mPushParams.remove(appParam);
                mMessageNotify.removeApp(appParam.appKey);
            }
        }

        mSendMessageToApp.addMessageListener(appKey,dataPacketListener);

        //Set notification bars
        mMessageNotify.addApp(appKey,dataPacketListener.getBroadcastAction(),dataPacketListener.getAppName(),dataPacketListener.getPackageName());
        // Guarding on an existing entry keeps repeated opens with the same user from adding
        // duplicate AppParams.
        if(getAppParamBy(appKey)==null){
            AppParam appParam=new AppParam(this);
            appParam.appKey=appKey;
            appParam.userid=userid;
            mPushParams.add(appParam);
        }
    }

    /**
     * 是否在注册之前调用了openserver的方法
     * @param appKey
     * @throws PushException
     */
    final void checkIsOpenPushServer(short appKey) throws PushException {
        // The listener registry is filled by openPushServer through addAppMessage, so this fails
        // for any key that has not been opened first.
        if(!mSendMessageToApp.isContainAppKey(appKey)){
            PushException pushException=new PushException();
            pushException.setMessage("before invoke the method of registerMessageServer  must  call the method of openPushServer");
            throw pushException;
        }
    }

    /**
     * 根据push服务器地址连接push服务器
     */
    final void connectPushServer() {
        MessageLogger.d(TAG, "connectPushServer");
        //获取连接管理对象
        mConnectionManager = ConnectionManager.getInstance();
        try {
            mConnectionManager.addConnectServerListener(this);
            short type = 115;
            // IOException is caught just below and only logged, and no retry is scheduled from
            // here.
            mConnectionManager.connectPushServer((byte)type, this, mGetPushServiceRouter.getPushServiceIP(), mGetPushServiceRouter.getPushServicePort());
            // Installs the listener that relays reconnect results to the apps.
            ReConnectServer.getInstance().setmReConnectServerListener(mReconnectListener);
        } catch (IOException e) {
            e.printStackTrace();
            MessageLogger.e(TAG,e);
        }
    }

    /**
     * Linear search by value. The stored short key is widened to int before comparing, so a key is
     * found only if it lies inside the short range it was stored in.
     */
    final AppParam getAppParamBy(int appKey) {
        int size=mPushParams.size();
        for(int i=0;i<size;i++){
            final AppParam appParam=mPushParams.get(i);
            if(appParam.appKey==appKey){
                return appParam;
            }
        }
        return null;
    }

    final void handleClose(final int appKey,final boolean isClosePushTask){
        // Closing runs on a new thread so the binder call returns at once. No ordering is kept
        // between separate open, register and close threads.
        new CloseThread(this, appKey, isClosePushTask).start();
    }

    final void handleOpen(final ILCMessageListener dataPacketListener,final int appKey,final byte channelKey,final long userid){
        // Opening runs on its own thread because addAppMessage and the listener callbacks make
        // remote calls.
        new OpenThread(this, appKey, dataPacketListener, userid, channelKey).start();
    }

    /**
     * 服务器连接建立后返回来的对于消息
     * @param baseCommond
     */
    private void handlePipeACKMessage(PipeCreateAckCommond baseCommond) {
        // Codes 0x20 (created) and 0x30 (created again, server still accepts) both finish pipe
        // setup. Code 0x40 drops the connection and asks for a new push route. Code 0x41 is only
        // logged, and any other code is ignored.
        byte ackCode = baseCommond.getAckCode();
        switch (ackCode) {
            case 0x20:
                MessageLogger.d(TAG, "管道创建----创建成功-");
                mConnectionManager.doWorkOnPipeCreateSuccess();
                break;
            case 0x30:
                MessageLogger.d(TAG, "管道创建-重复创建，说明客户端层断过网络，但服务器仍受理-");
                mConnectionManager.doWorkOnPipeCreateSuccess();
                break;
            case 0x40:
                // The connection is destroyed before the new route request, so the next 0x20 route
                // reply starts from a fresh connectPushServer.
                mConnectionManager.destory();
                //向psserver发起重新请求
                mGetRemoteRouterManager.startPsRequest();
                MessageLogger.d(TAG, "管道创建--权限校验未通过-");
                break;
            case 0x41:
                MessageLogger.d(TAG, "管道创建---请求格式错误-");
                break;
        }
    }

    final void handleRegister(final int appKey,final byte channelKey,final long userid){
        // Re-requests the box-server route. The reply comes back through ConnectHandler as message
        // 3.
        new RegisterThread(this, appKey, userid, channelKey).start();
    }

    /**
     * msgType arrives as msg.arg2. The value 100 means a parsed server reply, and anything else is
     * forwarded as an error built from the string form of msg.obj. Example: msgType 100 with
     * status 0x42 sends the app a router whose status is "安全错误" with type 101. Status 0x20 sends
     * the IP, port and key with type 100. Status 0x41 only logs, so the app gets nothing.
     */
    final void parseBoxServerRouterResponse(MsbUserRegisterResponse msbUserRegisterResponse, int appKey, int msgType, Message msg) {
        if(msgType == 100) {
            byte status = msbUserRegisterResponse.getStatus();
            MessageLogger.d(TAG, "-解析messageboxserver路由信息-status=" + status);
            switch (status) {
                case 0x20:
                    MessageBoxServerRouter routInfo = new MessageBoxServerRouter();
                    routInfo.setIP(msbUserRegisterResponse.getIpStr());
                    routInfo.setPort(msbUserRegisterResponse.getPortInt());
                    routInfo.setbSecurityKey(msbUserRegisterResponse.getbSecurityKeyStr());
                    routInfo.setStatus(routInfo.new ResponseStatus("获取成功", msgType));
                    //send to app
                    mSendMessageToApp.sendBoxServerRouterToClient(routInfo, (short) appKey);
                    break;
                case 0x40:
                    sendErrorMessageToApp("发生错误--权限校验未通过", 101, appKey);
                    MessageLogger.d(TAG, "-解析messageboxserver路由信息-发生错误--权限校验未通过");
                    break;
                case 0x41:
                    MessageLogger.d(TAG, "-解析messageboxserver路由信息-发生错误--请求格式错误");
                    break;
                case 0x42:
                    sendErrorMessageToApp("安全错误", 101, appKey);
                    MessageLogger.d(TAG, "-解析messageboxserver路由信息-发生错误--安全错误");
                    break;
                case 0x43:
                    sendErrorMessageToApp("内部服务错误", 101, appKey);
                    MessageLogger.d(TAG, "-解析messageboxserver路由信息-发生错误--内部服务错误");
                    break;
                case 0x44:
                    String errorMsg = "服务器配置错误，导致找不到此用户对应的BoxServer地址";
                    sendErrorMessageToApp(errorMsg, 101, appKey);
                    MessageLogger.d(TAG, "-解析messageboxserver路由信息-" + errorMsg);
                    break;
            }
        } else {
            // String concatenation turns a null msg.obj into the text "null", not an exception.
            sendErrorMessageToApp(msg.obj + "", msgType, appKey);
        }
    }

    /**
     * Only status 0x20 leads to a connection, and 0x40 requests the route again. The other
     * statuses are just logged and nothing further happens until another request is made.
     */
    final void parsePushServerRouterResponse(PsAddressRouterResponse pushServerRouter) {
        byte status = pushServerRouter.getStatus();
        switch (status) {
            case 0x20:
                //连接推送服务器
                mGetPushServiceRouter.setPushServiceRouter(pushServerRouter.getIpStr(), pushServerRouter.getPortInt(), pushServerRouter.getpSecurityKey());
                connectPushServer();
                break;
            case 0x40:
                MessageLogger.d(TAG, "发生错误--权限校验未通过");
                //向psserver发起重新请求
                mGetRemoteRouterManager.startPsRequest();
                break;
            case 0x41:
                MessageLogger.d(TAG, "-发生错误--请求格式错误");
                break;
            case 0x42:
                MessageLogger.d(TAG, "发生错误--安全错误");
                break;
            case 0x43:
                MessageLogger.d(TAG, "-发生错误--内部服务错误");
                break;
            default:
                MessageLogger.d(TAG,"连接错误");
                break;
        }
    }

    /**
     * A null param is ignored. The message listener is not touched here, and CloseThread removes
     * it before calling this.
     */
    final void removeAppMessage(AppParam param) {
        if(param!=null){
            try {
                mGetRemoteRouterManager.startUnRegisteMsb(param.appKey,param.userid);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            mPushParams.remove(param);
            mMessageNotify.removeApp(param.appKey);
        }
    }

    /**
     * Builds a router that carries only a status, with no address, and sends it through the same
     * channel as successful routes.
     */
    private void sendErrorMessageToApp(String msg, int msgType, int appKey) {
        MessageBoxServerRouter routInfo = new MessageBoxServerRouter();
        routInfo.setStatus(routInfo.new ResponseStatus(msg, msgType));
        mSendMessageToApp.sendBoxServerRouterToClient(routInfo, (short) appKey);
    }

    /**
     * 关闭推送服务的方法
     */
    final void stopService() {
        MessageLogger.d(TAG,"关闭androidpushserver推送服务");
        try {
            // A CodecException while encoding the close-pipe command is logged, and shutdown still
            // continues.
            mSendCommandToServer.sendClosePipeCommand();
        } catch (CodecException e) {
            e.printStackTrace();
            MessageLogger.e(TAG,e);
        }
        try {
            // The 500 ms pause gives the close-pipe command time to go out before the service
            // stops. It blocks the calling thread, which here is a CloseThread.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This ends the started state begun in onCreate. Android destroys the service only once no
        // client is still bound.
        stopService(new Intent(this, Coordinator.class));
        mIsStopServiceStart=true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        MessageLogger.d(TAG, "-进入-onBind");
        // Returns the binder created in onCreate, so binding before onCreate has run would return
        // null.
        return mPushServerBind;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MessageLogger.i(TAG,"oncreate");
        mContext=getApplicationContext();
        // The HandlerThread has to be started before its looper is handed to ConnectHandler,
        // because getLooper waits for a running thread.
        mConnectHandlerThread=new HandlerThread("ConnectHandler");
        mConnectHandlerThread.start();
        //同时以startService方式启动自身
        startService(new Intent(this, Coordinator.class));
        MessageLogger.d(TAG, "-进入-oncreate device=" + GetDeviceIDUtil.getDeviceID(this)+"  是否包含设备信息="+mGetPushServiceRouter.isContainRouter());
        mPushServerBind = new PushServerBind(this);
        mMessageNotify=new MessageNotify(this);
        IntentFilter intentFilter=new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        //初始化handler
        mHandler=new ConnectHandler(this, mConnectHandlerThread.getLooper());
        mGetRemoteRouterManager=new GetRemoteServerRouterManager(mHandler,this);
        mGetRemoteRouterManager.startPsRequest();
    }

    @Override
    public void onDestroy() {
        MessageLogger.d(TAG,"推送服务被消息");
        if(mConnectionManager != null){
            // mConnectionManager is null if no push route was ever received.
            mConnectionManager.destory();
        }
        super.onDestroy();
    }


    @Override
    public void onErrorConnectServer() {
        MessageLogger.d(TAG, "与服务器连接错误");
        // Every registered listener is told the connection failed, not just one app.
        mSendMessageToApp.tellListenersSuccessFailed();
    }

    @Override
    public void onRebind(Intent intent) {
        MessageLogger.d(TAG, "-进入-onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onReceiveMessage(BaseCommond baseCommond) {
        // Only two command types are handled: 0x12 is a pipe acknowledgement and 0x61 a push
        // notification. Every other type is dropped.
        byte type = baseCommond.getCmdType();
        switch (type) {
            case 0x12:
                handlePipeACKMessage((PipeCreateAckCommond) baseCommond);
                break;
            case 0x61:
                MessageLogger.d(TAG, "------------------接收到服务器发过来的消息 类型=" + type);
                try {
                    //如果app没有在运行状态那么直接写入数据库
                    if(!mSendMessageToApp.sendMessageTOClient(baseCommond)){
                        mMessageNotify.writeNotifyToDB(baseCommond);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    // The serial number is acknowledged whether or not delivery succeeded, and it
                    // is cast to short for the ack command.
                    int msgId = ((NotifyPushCommond)baseCommond).getSerialNum();
                    //发送确认推送消息命令
                    mSendCommandToServer.sendNotifyAckCommand((short) msgId);
                } catch (CodecException e) {
                    e.printStackTrace();
                    MessageLogger.e(TAG,e);
                }
                break;
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onSuccessConnectServer() {
        try {
            MessageLogger.d(TAG, "与服务器连接成功 ,即将给服务器发送   创建管道命令");
            // Uses the security key stored with the last push route, together with the device id
            // bytes.
            String psSecurity = mGetPushServiceRouter.getPushServiceSecurity();
            mSendCommandToServer.sendCreatePipeCommand(psSecurity, GetDeviceIDUtil.getDeviceIDBytes(this));
        } catch (CodecException e1) {
            e1.printStackTrace();
            MessageLogger.e(TAG,e1);
        }
        //连接成功，告诉调用者连接成功
        mSendMessageToApp.tellListenersSuccessConnect();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 提供给外部使用的接口类，负责与推送服务连接的建立与断开
     */
    public static class PushServerBind
            extends Binder implements ILCPushServer
    {
        final Coordinator coordinator;

        public PushServerBind(Coordinator coordinator) {
            this.coordinator = coordinator;
        }

        public void closePushServer(ILCMessageListener dataPacketListener, int appKey, long userid, boolean isClosePushTask)
        {
            MessageLogger.d("Coordinator", "断开与推送服务的连接-appkey=" + appKey + "退出   dataPacketListener=" + dataPacketListener);
            this.coordinator.handleClose(appKey, isClosePushTask);
        }

        public boolean isConnectedWithServer()
        {
            // Reports false until a push route has produced a connection manager.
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
                // This check expects openPushServer to have been called earlier for the same key.
                this.coordinator.checkIsOpenPushServer((short)appKey);
            }
            catch (PushException e) {
                e.printStackTrace();
            }
            this.coordinator.handleRegister(appKey, channelKey, userid);
        }
    }

    /**
     * Runs on the ConnectHandler thread. For message 3, arg1 carries the app key and arg2 the
     * message type that parseBoxServerRouterResponse expects.
     */
    static class ConnectHandler
            extends Handler
    {
        final Coordinator coordinator;

        ConnectHandler(Coordinator coordinator, Looper looper)
        {
            super(looper);
            this.coordinator = coordinator;
        }

        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            MessageLogger.d("Coordinator", "获得信息从服务器--msg=" + msg);
            switch (msg.what)
            {
                case 1:
                    PsAddressRouterResponse pushServerRouter = (PsAddressRouterResponse)msg.obj;
                    this.coordinator.parsePushServerRouterResponse(pushServerRouter);
                    break;
                case 3:
                    MsbUserRegisterResponse msbUserRegisterResponse = (MsbUserRegisterResponse)msg.obj;
                    this.coordinator.parseBoxServerRouterResponse(msbUserRegisterResponse, msg.arg1, msg.arg2, msg);
                    break;
                case 5:
                    this.coordinator.connectPushServer();
                    break;
            }
        }
    }

    static class OpenThread
            extends Thread
    {
        final Coordinator coordinator;
        final int appKey;
        final ILCMessageListener dataPacketListener;
        final long userid;
        final byte channelKey;

        OpenThread(Coordinator coordinator, int appKey, ILCMessageListener dataPacketListener, long userid, byte channelKey)
        {
            this.coordinator = coordinator;
            this.appKey = appKey;
            this.dataPacketListener = dataPacketListener;
            this.userid = userid;
            this.channelKey = channelKey;
        }

        /**
         * The app is registered before the box-server route is requested, so its listener already
         * exists when the route reply is delivered. The connection state reported afterwards is
         * the one at this moment, without waiting for a pending connection.
         */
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
                // The null check covers opening before any push route has created the connection
                // manager.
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

    static class CloseThread
            extends Thread
    {
        final Coordinator coordinator;
        final int appKey;
        final boolean isClosePushTask;

        CloseThread(Coordinator coordinator, int appKey, boolean isClosePushTask)
        {
            this.coordinator = coordinator;
            this.appKey = appKey;
            this.isClosePushTask = isClosePushTask;
        }

        /**
         * The listener is always removed. Unregistering and stopping happen only when
         * isClosePushTask is true, and stopping ends the whole service, not just this app key.
         */
        public void run()
        {
            //删除发送App上的监听
            this.coordinator.mSendMessageToApp.removeMessageListener((short)this.appKey);
            if (this.isClosePushTask)
            {
                //向盒子注销当前用户
                AppParam appParam = this.coordinator.getAppParamBy(this.appKey);
                this.coordinator.removeAppMessage(appParam);
                MessageLogger.d("Coordinator", "stop push service");
                this.coordinator.stopService();
            }
        }
    }

    /**
     * Repeats only the box-server registration, without changing the AppParam list or listeners.
     */
    static class RegisterThread
            extends Thread
    {
        final Coordinator coordinator;
        final int appKey;
        final long userid;
        final byte channelKey;

        RegisterThread(Coordinator coordinator, int appKey, long userid, byte channelKey)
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

    /**
     * appKey and userid are set right after construction in addAppMessage. The stored userid is
     * the one unregistered on close, uninstall or a change of user.
     */
    static class AppParam
    {
      short appKey;
      long userid;
      final Coordinator coordinator;
      public AppParam(Coordinator coordinator) {
        this.coordinator = coordinator;
      }
    }

    /**
     * Set on ReConnectServer in connectPushServer, and relays reconnect success, with its user id,
     * and reconnect failure to all app listeners.
     */
    static class ReconnectListener
            implements ReconnectServerListener
    {

        ReconnectListener(Coordinator coordinator)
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

    /**
     * 卸载程序广播接收者
     */
    static class UnInstallAppReceiver
            extends BroadcastReceiver
    {
        private UnInstallAppReceiver(Coordinator coordinator) {
            this.coordinator = coordinator;
        }

        public void onReceive(Context context, Intent intent)
        {
            // Only package-removal broadcasts are handled here.
            if(intent.getAction().equals("android.intent.action.PACKAGE_REMOVED"))
            {
                String packageName = intent.getDataString();
                // The data string has the form "package:name", so splitting on ':' puts the
                // package name at index 1. Example: "package:com.example.app" gives
                // "com.example.app".
                String[] pkName = packageName.split(":");
                if (coordinator.mMessageNotify.isContainApp(pkName[1]))
                {
                    // The package is mapped back to its app key, which is used to find and
                    // unregister the matching AppParam.
                    short appKey = coordinator.mMessageNotify.removeApp(pkName[1]);
                    coordinator.removeAppMessage(coordinator.getAppParamBy(appKey));
                }
                MessageLogger.d("Coordinator", "===========卸载了:" + pkName[1] + "包名的程序");
            }
        }

        final Coordinator coordinator;
    }
}
