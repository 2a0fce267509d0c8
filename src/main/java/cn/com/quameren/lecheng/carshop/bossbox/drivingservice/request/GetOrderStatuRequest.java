/*
 * Looks up the status of one driving order by its number. compositeParams puts the number under
 * orderId, and request sends it as a GET with a JSON content-type header. The reply is parsed with
 * Gson into OrderStatuBean, which carries the accepting driver's details and a status description.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 订单状态请求；参数为订单号，返回接单司机和状态描述
 */
public class GetOrderStatuRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/order/status";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        // Only the first argument is read; calling with none throws
        // ArrayIndexOutOfBoundsException.
        obdParams.put("orderId", params[0]);
    }

    @Override
    public OrderStatuBean convertJsonToObject(String json) {
        return gson.fromJson(json, OrderStatuBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // Uses the parameters from the latest compositeParams call.
        asynGet(URL, obdParams, headers);
    }

    /**
     * 订单状态；司机字段在未接单时为空
     */
    public static class OrderStatuBean extends BaseResponse {
        /**
         * 司机姓名、电话、头像
         */
        public String name;
        /**
         * Driver phone and avatar address, both plain strings and both left null by Gson when
         * absent.
         */
        public String phone;
        public String pic;
        /**
         * 代驾次数
         */
        public String times;
        /**
         * 驾龄（年）
         */
        public String drivingYears;
        /**
         * Text describing the order's current status.
         */
        public String statusDesc;
    }
}
