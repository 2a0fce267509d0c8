/*
 * Fetches one page of the user's driving orders. compositeParams maps three positional arguments
 * to pageSize, pageIndex and phone, and request sends them as a GET with a JSON content-type
 * header. The reply is parsed with Gson into OrderListBean, which holds the page's orders and the
 * page count.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 我的代驾订单，分页。参数依次为pageSize、pageIndex（从0开始）、phone。
 */
public class GetOrderListRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/orders";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        // Order matters: a call with ("10", "0", phone) asks for the first ten orders, and fewer
        // than three arguments throws ArrayIndexOutOfBoundsException.
        obdParams.put("pageSize", params[0]);
        obdParams.put("pageIndex", params[1]);
        obdParams.put("phone", params[2]);
    }

    @Override
    public OrderListBean convertJsonToObject(String json) {
        return gson.fromJson(json, OrderListBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, obdParams, headers);
    }

    /**
     * 一页订单
     */
    public static class OrderListBean extends BaseResponse {
        /**
         * Page count kept as the server's string, so it must be parsed before any arithmetic.
         */
        public String totalPage;
        /**
         * Null when the reply has no items key.
         */
        public List<OrderInfoBean> items;
    }

    /**
     * 一个订单
     */
    public static class OrderInfoBean extends BaseResponse {
        public String orderId;
        /**
         * "0"未付款（进行中），"1"已完成，其他为已取消
         */
        public String orderStatus;
        /**
         * 下单人姓名和电话
         */
        public String uName;
        public String uPhone;
        /**
         * 下单时间
         */
        public String created;
    }
}
