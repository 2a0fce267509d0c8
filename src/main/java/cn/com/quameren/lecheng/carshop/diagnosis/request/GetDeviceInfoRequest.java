/*
 * GET request for the introduction of one diagnosed system: compositeParams puts the deviceId into
 * the query parameters, request sends them with a JSON Content-Type header, and
 * convertJsonToObject parses the reply into DeviceInfoBean. compositeParams must run before
 * request, since request reads mObdParams, which is null until then.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 查询一个被诊断系统(设备)的简介，按deviceId。
 */
public class GetDeviceInfoRequest extends BaseRequest<GetDeviceInfoRequest.DeviceInfoBean> {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/diagnosis/device";
    private RequestParams mObdParams;

    public static class DeviceInfoBean extends BaseResponse {
        public String introduce;
    }

    @Override
    public Header[] compositeHead() {
        return new Header[] { new BasicHeader("Content-Type", "application/json") };
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // Only the first argument is read, and it must be present.
        mObdParams.put("deviceId", params[0]);
    }

    @Override
    public DeviceInfoBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, DeviceInfoBean.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(URL, mObdParams, heads);
    }
}
