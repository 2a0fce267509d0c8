/*
 * Queries the in-progress driving order for one phone number. compositeParams puts the number
 * under phone, request sends it as a GET with a JSON content-type header, and the reply is parsed
 * with Gson into DoingOrderBean.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 查询进行中的代驾订单；参数为代驾手机号，没有进行中的订单时orderId为空
 */
public class GetDoingOrderStatuRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/order/doing";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        // Requires at least one argument; any further arguments are ignored.
        obdParams.put("phone", params[0]);
    }

    @Override
    public DoingOrderBean convertJsonToObject(String json) {
        return gson.fromJson(json, DoingOrderBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // Uses the parameters from the latest compositeParams call.
        asynGet(URL, obdParams, headers);
    }

    /**
     * 进行中的订单
     */
    public static class DoingOrderBean extends BaseResponse {
        /**
         * Gson leaves this null if the key is missing, so a check for no order in progress should
         * treat both null and an empty string as none.
         */
        public String orderId;
        /**
         * 订单状态描述
         */
        public String statusDesc;
    }
}
