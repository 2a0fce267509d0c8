/*
 * Sends sync-message requests to the push server over a blocking RPC stub and retries on failure.
 * HOST and PORT are package-level statics that must be set before initService, and initService
 * must run before sendRequest so the stub and controller exist.
 */
package cn.com.quameren.sync.getmessage;

import cn.com.quameren.babel.base.RpcClientChannel;
import cn.com.quameren.babel.msgpn.protocol.MsgpnCom;
import cn.com.quameren.babel.msgpn.service.MsgpnMsgboxService;
import cn.com.quameren.pushserver.util.MessageLogger;

import com.google.protobuf.RpcController;
import com.google.protobuf.ServiceException;

public class  GetMessageTask {
    private static final String TAG = "GetMessageTask";
    static String HOST = null;
    static int PORT = -1;
    private MsgpnMsgboxService.MsgboxService.BlockingInterface mService;
    private RpcController mController;

    void initService() {
        if (HOST != null && PORT != -1) {
            RpcClientChannel rpcClient = RpcClientChannel.getRpcClientChannel(HOST, PORT);
            mService = MsgpnMsgboxService.MsgboxService.newBlockingStub(rpcClient);
            mController = rpcClient.newRpcController();
        } else {
            // Thrown as an Error, so handlers that catch only Exception do not stop it.
            throw new IllegalAccessError("HOST OR PORT is not assigned");
        }
    }

    /**
     * request must be a SyncMsgRequest. Every failure, including ServiceException and a bad cast,
     * is caught here, so nothing escapes, and after the last failure null is returned.
     */
    public  Object sendRequest(Object request) throws ServiceException {
        int times=0;
        Object rs = null;
        do {
            try {
                MessageLogger.d(TAG,"send requset:"+times);
                Object rs0 = mService.syncMsg(mController, (MsgpnCom.SyncMsgRequest) request);
                rs = rs0;
                return rs;
            } catch (Exception e) {
                MessageLogger.e(TAG, e);
                times++;
                // Attempts run with no delay: the counter goes 1 through 11, so there are 11 tries
                // in all, and the "again" log is skipped after the eleventh failure because no
                // retry follows it.
                if (times <= 10) {
                    MessageLogger.e(TAG, "Error! request agagin");
                }
            }
        } while (times <= 10);
        return rs;
    }
}
