/*
 * Posts a vehicle's shake alarm level as a JSON request and parses the reply into a plain
 * BaseResponse carrying only success and message.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class SetSafeShackLevelRequest extends BaseRequest {
    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/monitor/setting/shakeLevel";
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
        mObdParams.put("vehicleId", params[0]);
        // Expects two params: vehicle id, then the level as a decimal string from 1 to 5, as
        // produced by the seek bar listener.
        mObdParams.put("level", params[1]);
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
