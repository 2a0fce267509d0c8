/*
 * Builds and dispatches three kinds of requests to remote servers (push server address lookup,
 * message box register and message box unregister) and reports results to a Handler supplied by
 * the caller. Each start method builds a command and passes it to startExecut. startExecut runs it
 * on a new Executer thread when the network is available, and otherwise stores it in
 * mNotCompletedTasks. As a NetStateListener, the manager replays stored tasks on reconnect and can
 * resend the last saved lookup. Results come back from worker threads as Handler messages: what 1
 * for push server responses, and what 3 for message box registration, with arg2 100 for success or
 * 101 for failure.
 */
package cn.com.quameren.pushserver.fakehttp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.applayer.sharepre.GetDeviceIDUtil;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserRegisterRequest;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserRegisterResponse;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserUnRegisterRequest;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterRequest;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterResponse;
import cn.com.quameren.pushserver.netlayer.netstate.NetStateListener;
import cn.com.quameren.pushserver.netlayer.netstate.NetStateReceiver;
import cn.com.quameren.pushserver.util.DataConvertUtil;
import cn.com.quameren.pushserver.util.MessageLogger;
import cn.com.quameren.pushserver.util.Server_Security;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class GetRemoteServerRouterManager implements NetStateListener {
    private static final String TAG = "GetRemoteServerRouterManager";

    /**
     * Receives messages posted from Executer threads through obtainMessage and sendMessage.
     */
    private Handler mHandler = null;
    /**
     * Set to true only by a push server response with status 32. It is cleared by each new lookup
     * and by every disconnect, and onNetConnect reads it to decide whether to resend the saved
     * lookup.
     */
    private boolean mSuccessGetPSRouter = false;
    private Context mContext;

    /**
     * Requests deferred while offline. The list is created on first use and holds no duplicates.
     */
    private ArrayList<BaseCommond> mNotCompletedTasks;
    /**
     * The most recent push server lookup command, kept so onNetConnect can send it again.
     */
    private BaseCommond mSavePsCommand;

    /**
     * 把新的发送任务添加到任务链表中,任务不能重复添加(通过command的equles方法判断)
     *
     * @param command
     */
    private void addNotCompletedTaskToList(BaseCommond command) {
        if (mNotCompletedTasks == null) {
            mNotCompletedTasks = new ArrayList<BaseCommond>(2);
        }
        // Duplicate detection relies on the command's equals, so a command that is already queued
        // is not added again.
        if (!mNotCompletedTasks.contains(command))
            mNotCompletedTasks.add(command);
    }

    /**
     * 构造message
     *
     * @param what what
     * @param command command
     * @return
     */
    private Message combinateMessage(int what, BaseCommond command) {
        // obtainMessage returns a pooled Message whose target is already mHandler.
        Message msg = mHandler.obtainMessage(what);
        msg.obj = command;
        return msg;
    }

    /**
     * 执行没有完成的任务，返回其中是否有获取pushServer地址的任务
     *
     * @return
     */
    private boolean executeNotCompletedTask() {

        boolean foundPS = false;
        if (mNotCompletedTasks != null) {
            // The size is captured first because startExecut puts a task back on this list if the
            // network is down again. For [A, B], the loop removes A and then B, and any re-added
            // task waits for the next reconnect instead of looping here.
            int size = mNotCompletedTasks.size();
            for (int i = 0; i < size; ++i) {
                BaseCommond mCommand = mNotCompletedTasks.remove(0);

                // This is set even when the lookup is queued again instead of being sent.
                if (mCommand instanceof PsAddressRouterRequest) {
                    foundPS = true;
                }

                if (mCommand != null) {
                    startExecut(mCommand);
                }
            }

        }
        return foundPS;
    }

    /**
     * @param handler 接收结果的Handler
     * @param context 上下文
     */
    public GetRemoteServerRouterManager(Handler handler, Context context) {
        mHandler = handler;
        // From here on, this manager receives onNetConnect and onNetDisconnect callbacks.
        NetStateReceiver.addNetStateListener(this);
        mContext = context;
        // 预先获取设备id
        GetDeviceIDUtil.getDeviceID(mContext);
        GetRemoteServerRouterTask.init(mContext);
    }

    /**
     * 消息盒子服务器登录出错
     *
     * @param savedRequest
     * @param msg
     */
    final void sendErrorMessageBoxServerToHandler(BaseCommond savedRequest, String msg) {
        // The cast requires a MsbUserRegisterRequest, and Executer calls this method only for that
        // type.
        MsbUserRegisterRequest request = (MsbUserRegisterRequest) savedRequest;
        Message message = mHandler.obtainMessage(3);
        // arg1 carries the app key. The short is sign-extended into the int, so an app key of -1
        // arrives as arg1 -1.
        message.arg1 = request.getAppKeyShort().shortValue();
        // 101 marks a failed registration and 100 a successful one. Both are sent with what 3.
        message.arg2 = 101;
        message.obj = msg;
        mHandler.sendMessage(message);

        MessageLogger.d(TAG, "-get message box server router  error---");
    }

    /**
     * Push Server,MessageBox Server返回后发送的到Handler通知
     *
     * @param response 远端返回的数据
     * @param savedRequest 本地请求的数据
     */
    final void sendResponseTOHandler(BaseCommond response, BaseCommond savedRequest) {

        // Unregister responses match neither branch, so no message is posted for them.
        if (response instanceof MsbUserRegisterResponse) {
            Message msg = combinateMessage(3, response);
            msg.arg1 = ((MsbUserRegisterRequest) savedRequest).getAppKeyShort().shortValue();
            msg.arg2 = 100;
            mHandler.sendMessage(msg);
            MessageLogger.d(TAG, "-get message box server router---");
        } else if (response instanceof PsAddressRouterResponse) {
            // Only status 32 sets the flag. A response with any other status is still posted, but
            // the flag stays false.
            if (((PsAddressRouterResponse) response).getStatus() == 32) {
                mSuccessGetPSRouter = true;
            }

            Message msg = combinateMessage(1, response);

            MessageLogger.d(TAG, "get push server router---");

            mHandler.sendMessage(msg);
        }

    }

    private void startExecut(BaseCommond mRequestCommand) {
        MessageLogger.d(TAG, "startExecut");
        // When the network is down, the request is stored under the lock on this and runs again
        // from onNetConnect.
        if (NetStateReceiver.isNetworkAvailable()) {

            Executer executer = new Executer(this);
            executer.mRequestCommand = mRequestCommand;

            executer.start();
        } else {
            synchronized (this) {
                addNotCompletedTaskToList(mRequestCommand);
            }
        }
    }

    @Override
    public void onNetConnect() {
        MessageLogger.d(TAG, "网络连接成功");

        // 执行断网期间缓存的任务
        boolean sendPS = executeNotCompletedTask();

        // Example: a lookup got a reply with a status other than 32, or a disconnect cleared the
        // flag, and no queued lookup was replayed. In that case the saved command, which still
        // carries its original request time bytes, is sent again.
        if (!sendPS && !mSuccessGetPSRouter && mSavePsCommand != null) {
            MessageLogger.d(TAG, "-wifi连接上开始进行获取-------------------------------------");
            startExecut(mSavePsCommand);
        }
    }

    @Override
    public void onNetDisconnect() {
        MessageLogger.d(TAG, "网络连接失败");
        // Clearing the flag makes the next onNetConnect resend the saved lookup unless a queued
        // one is replayed.
        mSuccessGetPSRouter = false;
    }

    /**
     * 获取pushServer地址，网络可用时立即执行，否则缓存到任务链表
     */
    public void startPsRequest() {
        MessageLogger.d(TAG, "startPsRequest");
        long requestTime = System.currentTimeMillis();

        // The current time is converted to bytes and placed in the lookup request.
        byte[] reqTime = DataConvertUtil.longToBytes(requestTime);
        try {

            // Reset first so the flag reflects only a reply to this new lookup.
            mSuccessGetPSRouter = false;
            BaseCommond mCommand = new PsAddressRouterRequest(
                    Server_Security.getPushServerManagerPwd(), reqTime,
                    GetDeviceIDUtil.getDeviceIDBytes(mContext));
            // Saved before execution so onNetConnect can resend it, whether this attempt fails or
            // is queued.
            mSavePsCommand = mCommand;
            startExecut(mCommand);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            MessageLogger.e(TAG, e);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            MessageLogger.e(TAG, e);
        } catch (Exception e) {
            e.printStackTrace();
            MessageLogger.e(TAG, e);
        }
    }

    /**
     * 注册消息盒子，网络可用时立即执行，否则缓存到任务链表
     *
     * @param appKey AppKey
     * @param timeTag 时间标签
     * @param sourceType 来源
     */
    public void startRegisteMsb(short appKey, long timeTag, byte sourceType) throws NoSuchAlgorithmException {
        MessageLogger.d(TAG, "startRegisteMsb");
        // The register request takes the app key as bytes, while the unregister request below
        // takes the short directly.
        byte[] appKeyByte = DataConvertUtil.shortToBytes(appKey);
        try {
            BaseCommond mCommand = new MsbUserRegisterRequest(appKeyByte, timeTag,
                    GetDeviceIDUtil.getDeviceIDBytes(mContext),
                    Server_Security.getBoxServerManagerPwd(), System.currentTimeMillis(),
                    sourceType, (byte) 2, (byte) 2);

            startExecut(mCommand);
        } catch (UnsupportedEncodingException e) {
            MessageLogger.e(TAG, e);
        } catch (Exception e) {
            // This general catch also takes NoSuchAlgorithmException and logs it. On any failure
            // here nothing is queued or reported to the Handler.
            MessageLogger.e(TAG, e);
        }

    }

    /**
     * 消息盒子注销请求
     *
     * @param appKey app
     * @param timeTag 时间
     */
    public void startUnRegisteMsb(short appKey, long timeTag) throws NoSuchAlgorithmException {
        MessageLogger.d(TAG, "startUnRegisteMsb");
        try {
            // Only UnsupportedEncodingException is caught here. NoSuchAlgorithmException reaches
            // the caller as declared.
            BaseCommond mCommand = new MsbUserUnRegisterRequest(appKey, timeTag,
                    GetDeviceIDUtil.getDeviceID(mContext), (byte) 2,
                    Server_Security.getBoxServerManagerPwd(), System.currentTimeMillis(), (byte) 1);
            startExecut(mCommand);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
