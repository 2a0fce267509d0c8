/*
 * GET request, keyed by imei, for each electronic unit's serial number and software and hardware
 * versions. compositeParams stores the imei, request sends it with a JSON Content-Type header, and
 * convertJsonToObject parses the reply into DevicesListBean, whose devices list holds one
 * DevicesItems per unit. compositeParams must run before request, since request reads mObdParams,
 * which is null until then.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.ArrayList;

/**
 * 查询车上各电控设备的序列号和软硬件版本及其变化，按imei。
 */
public class GetDevicesListRequest extends BaseRequest<GetDevicesListRequest.DevicesListBean> {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/diagnosis/devices";
    private RequestParams mObdParams;

    public static class DevicesListBean extends BaseResponse {
        public ArrayList<DevicesItems> devices;
    }

    public static class DevicesItems {
        public String deviceName;
        /**
         * Each SubItem field pairs the old and new value of one property with its change flag, so
         * a unit can show what changed since the last reading.
         */
        public SubItem searialNumber;
        public SubItem softwareVersion;
        public SubItem hardwareVersion;
        public SubItem other;
    }

    /**
     * changeStatus: 1改变、0没改变。
     */
    public static class SubItem {
        public String changeStatus;
        public String newInfo;
        public String oldInfo;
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
        mObdParams.put("imei", params[0]);
    }

    @Override
    public DevicesListBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, DevicesListBean.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(URL, mObdParams, heads);
    }
}
