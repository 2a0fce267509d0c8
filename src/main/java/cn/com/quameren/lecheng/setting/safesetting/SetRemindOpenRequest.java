/*
 * Posts the remind switch value for a vehicle as a JSON request and parses the reply into a plain
 * BaseResponse, so callers can only read success and message.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class SetRemindOpenRequest extends BaseRequest {
    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/monitor/setting/remind/switch";
    private RequestParams mObdParams;

    @Override
    public Header[] compositeHead() {
        // Declares a JSON body for the POST.
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // Expects at least two params: vehicle id, then "true" or "false" as sent by the remind
        // switch listener.
        mObdParams.put("vehicleId", params[0]);
        mObdParams.put("remindSwitch", params[1]);
    }

    @Override
    public BaseResponse convertJsonToObject(String json) {
        return gson.fromJson(json, BaseResponse.class);
    }

    @Override
    public void request(Header[] headers) {
        asynPost(URL, mObdParams, headers);
    }
}
