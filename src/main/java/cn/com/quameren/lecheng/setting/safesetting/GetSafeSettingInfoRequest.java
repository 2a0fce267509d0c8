/*
 * Fetches a vehicle's monitoring settings with a GET carrying its id, and parses the JSON reply
 * into a bean holding shake level, remind switch and remind time window as strings.
 */
package cn.com.quameren.lecheng.setting.safesetting;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;

public class GetSafeSettingInfoRequest extends BaseRequest {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/monitor/setting";

    private RequestParams mObdParams;

    @Override
    public Header[] compositeHead() {
        // No extra headers are sent for this GET.
        return null;
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // params[0] must be present; it is the vehicle id.
        mObdParams.put("vehicleId", params[0]);
    }

    @Override
    public BaseResponse convertJsonToObject(String json) {
        return gson.fromJson(json, SafeInfoBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, mObdParams, headers);
    }

    public class SafeInfoBean extends BaseResponse {

        /**
         * 1～5档
         */
        public String level;

        /**
         * Compared against the literal "true" by the activity; any other value reads as off.
         */
        public String remindSwitch;

        /**
         * 开始时间
         */
        public String remindStartTime;

        /**
         * 结束时间
         */
        public String remindEndTime;

    }

}
