package cn.com.quameren.pushserver.applayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.quameren.pushserver.fakehttp.command.MsbUserRegisterResponse;
import cn.com.quameren.pushserver.fakehttp.command.PsAddressRouterResponse;
import cn.com.quameren.pushserver.util.MessageLogger;

class Coordinator$1
        extends Handler
{
    final Coordinator coordinator;

    Coordinator$1(Coordinator coordinator, Looper looper)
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
