/*
 * Posts an insurance application for one device to the insure/apply endpoint with a JSON
 * content-type header. compositeParams must run before request, because request posts the
 * mObdParams that compositeParams builds from five positional strings. The reply is parsed into a
 * plain BaseResponse, so only its status and message reach InsureApplyCallback.
 */
package cn.com.quameren.lecheng.setting.insure;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 提交产品险申请
 */
public class GetApplyInsureRequest extends BaseRequest {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/insure/apply";
    private RequestParams mObdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    /**
     * Arguments in this order: IMEI, contact name, contact phone, VIN, engine number.
     */
    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        mObdParams.put("imei", params[0]);
        mObdParams.put("name", params[1]);
        mObdParams.put("phone", params[2]);
        mObdParams.put("vin", params[3]);
        // Fewer than five arguments throws ArrayIndexOutOfBoundsException here; extra ones are
        // ignored.
        mObdParams.put("ein", params[4]);
    }

    @Override
    public BaseResponse convertJsonToObject(String json) {
        return gson.fromJson(json, BaseResponse.class);
    }

    @Override
    public void request(Header[] headers) {
        // POST, whereas the status, detail and device queries in this package use GET.
        asynPost(URL, mObdParams, headers);
    }
}
