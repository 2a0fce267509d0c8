/*
 * Fetches the maintenance advice with an asynchronous GET that carries a JSON content-type header,
 * then parses the reply with Gson. The resulting bean holds the parts needed now, the suggested
 * parts and the next service mileage. The parameter object is built in compositeParams and read in
 * request, so compositeParams must run first.
 */
package cn.com.quameren.lecheng.setting.illustrate;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

/**
 * Class Desc: 
 * 保养说明获取Request
 */
public class GetMaintenIllustrateRequest extends BaseRequest {
    private static final String URL = ApiUrls.baseUrl + "/xcgj-app-ws/ws/0.1/maintenance/advice";

    private RequestParams mObdParams;

    @Override
    public Header[] compositeHead() {
        Header[] defaultHeaders = new Header[1];

        defaultHeaders[0] = new BasicHeader("Content-Type", "application/json");

        return defaultHeaders;
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);

        // A fresh RequestParams with nothing added; request passes it to asynGet as is.
        mObdParams = new RequestParams();
    }

    @Override
    public MaintenIllustrateBean convertJsonToObject(String response) {
        return gson.fromJson(response, MaintenIllustrateBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, mObdParams, headers);
    }

    public static class MaintenIllustrateBean extends BaseResponse {
        public List<MaintenIllustrateItem> needs; // 本次保养
        public List<MaintenIllustrateItem> advice; // 建议配件
        public String nextMileage; // 车辆下次保养配件公里数
    }

    public static class MaintenIllustrateItem extends BaseResponse {
        public String deviceName; // 配件名称
        /**
         * Parsed with Float.parseFloat by the activity; null or empty means no quote.
         */
        public String money; // 配件价格
    }
}
