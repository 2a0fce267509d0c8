/*
 * Starts a full-vehicle scan: compositeParams puts the imei into the parameters and request sends
 * them by POST, unlike the other diagnosis requests here, which use GET. The reply is parsed into
 * StartScanBean, which adds no fields to BaseResponse.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 向盒子下发一次全车诊断扫描指令，按imei。
 */
public class StartScanRequest extends BaseRequest<StartScanRequest.StartScanBean> {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/diagnosis/scan";
    private RequestParams mObdParams;

    public static class StartScanBean extends BaseResponse {
    }

    @Override
    public Header[] compositeHead() {
        return new Header[] { new BasicHeader("Content-Type", "application/json") };
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        mObdParams.put("imei", params[0]);
    }

    @Override
    public StartScanBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, StartScanBean.class);
    }

    @Override
    public void request(Header[] heads) {
        // compositeParams must run first, or mObdParams is still null.
        asynPost(URL, mObdParams, heads);
    }
}
