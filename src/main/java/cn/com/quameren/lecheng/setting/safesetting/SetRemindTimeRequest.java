/*
 * Posts a vehicle's reminder time window as a JSON request and parses the reply into a plain
 * BaseResponse carrying only success and message.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class SetRemindTimeRequest extends BaseRequest {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/monitor/setting/remind/timing";
    private RequestParams mObdParams;

    @Override
    public Header[] compositeHead() {
        // Declares a JSON body for the POST.
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        // A fresh params object per call, so nothing carries over from an earlier request.
        mObdParams = new RequestParams();
        mObdParams.put("vehicleId", params[0]);
        // Expects three params in order: vehicle id, start time, end time; the activity keeps
        // these as "HH:mm" strings such as "21:00".
        mObdParams.put("remindStartTime", params[1]);
        mObdParams.put("remindEndTime", params[2]);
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
