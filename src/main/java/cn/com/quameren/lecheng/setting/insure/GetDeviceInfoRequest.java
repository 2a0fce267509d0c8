/*
 * Asks the terminal/info endpoint about one device by IMEI and parses the reply into
 * DeviceInformationResponse. compositeParams stores the IMEI in mObdParams, and request then sends
 * it as a GET with a JSON content-type header, so the two must run in that order.
 */
package cn.com.quameren.lecheng.setting.insure;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 查询盒子的设备信息（名称、品牌、型号、价格）
 */
public class GetDeviceInfoRequest extends BaseRequest {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/terminal/info";
    private RequestParams mObdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // Only the first argument is read; calling with none throws
        // ArrayIndexOutOfBoundsException.
        mObdParams.put("imei", params[0]);
    }

    @Override
    public DeviceInformationResponse convertJsonToObject(String json) {
        return gson.fromJson(json, DeviceInformationResponse.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, mObdParams, headers);
    }
}
