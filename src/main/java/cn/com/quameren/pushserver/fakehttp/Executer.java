/*
 * Runs one network request for GetRemoteServerRouterManager on its own thread. The manager sets
 * mRequestCommand before calling start(). run() then picks the GetRemoteServerRouterTask call by
 * the request's concrete type, logs how long it took, and hands any non-null response back through
 * sendResponseTOHandler together with the original request. Socket failures are reported back only
 * for message box registration requests. Other socket failures, and codec errors for every type,
 * are only logged.
 */
package cn.com.quameren.pushserver.fakehttp;

import cn.com.quameren.pushserver.applayer.command.BaseCommond;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserRegisterRequest;
import cn.com.quameren.pushserver.fakehttp.command.MsbUserUnRegisterRequest;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterRequest;
import cn.com.quameren.pushserver.util.CodecException;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * 执行类
 */
class Executer extends Thread {

    private static final String TAG = "GetRemoteServerRouterManager";

    /**
     * 请求的数据
     */
    BaseCommond mRequestCommand;
    /**
     * 所属管理器的引用
     */
    final GetRemoteServerRouterManager manager;

    Executer(GetRemoteServerRouterManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * A request of any other type leaves response null, so nothing is sent back to the manager.
     */
    @Override
    public void run() {
        super.run();
        // Start time for the per-request duration written to the log after each call.
        long begin = System.currentTimeMillis();
        MessageLogger.d(TAG, "Executer run");
        BaseCommond response = null;
        try {
            if (mRequestCommand instanceof MsbUserRegisterRequest) { // 注册到messagebox
                response = GetRemoteServerRouterTask
                        .sendMessageBoxRouterRequest(mRequestCommand);

                MessageLogger.d(TAG, "-去远端服务器注册messagebox所花时间="
                        + (System.currentTimeMillis() - begin) + " response=" + response);
            } else if (mRequestCommand instanceof PsAddressRouterRequest) { // 获取pushserver地址
                response = GetRemoteServerRouterTask.sendPSRouterRequest(mRequestCommand);
                MessageLogger.d(TAG, "-去远端服务器获取pushserver消息获取所花时间="
                        + (System.currentTimeMillis() - begin) + " response=" + response);
            } else if (mRequestCommand instanceof MsbUserUnRegisterRequest) { // :注销消息盒子
                response = GetRemoteServerRouterTask
                        .sendClosePSRequest(mRequestCommand);
                MessageLogger.d(TAG, "-去远端服务器注销messagebox所花时间="
                        + (System.currentTimeMillis() - begin) + " response=" + response);
            }

            // 有正常数据返回----socket连接正常
            if (response != null) {
                // Passing the saved request lets the manager read the app key when it builds the
                // message for a register response.
                manager.sendResponseTOHandler(response, mRequestCommand);
            }
        } catch (UnknownHostException e) {
            // UnknownHostException is a subclass of IOException, so this earlier catch takes host
            // lookup failures. It handles them the same way as the IOException branch below.
            if (mRequestCommand instanceof MsbUserRegisterRequest) {// 注册到messagebox
                manager
                        .sendErrorMessageBoxServerToHandler(mRequestCommand, e.getMessage());
            }
            MessageLogger.e(TAG, e);
        } catch (IOException e) {
            if (mRequestCommand instanceof MsbUserRegisterRequest) {// 注册到messagebox
                manager
                        .sendErrorMessageBoxServerToHandler(mRequestCommand, e.getMessage());
            }
            MessageLogger.e(TAG, e);
        } catch (CodecException e) {
            MessageLogger.e(TAG, e);
        }
    }

}
