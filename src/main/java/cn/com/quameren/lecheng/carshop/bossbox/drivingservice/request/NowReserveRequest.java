/*
 * Places an immediate driving order with a POST. compositeParams maps positional arguments to
 * named parameters, and the driver fields are present only in the longer form. The reply is parsed
 * into OrderBean, which adds no fields to BaseResponse.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 立即叫代驾（由系统派单）。参数依次为orderNo、phone、address、lat、lng、remark；
 * 选了司机时在lng后多出ucode、driverPhone、driverName三项。
 */
public class NowReserveRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/order/now";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        obdParams.put("orderNo", params[0]);
        obdParams.put("phone", params[1]);
        obdParams.put("address", params[2]);
        obdParams.put("lat", params[3]);
        obdParams.put("lng", params[4]);
        // More than six arguments means the driver form: with nine arguments, indexes 5 to 7 are
        // ucode, driverPhone and driverName.
        if (params.length > 6) {
            obdParams.put("ucode", params[5]);
            obdParams.put("driverPhone", params[6]);
            obdParams.put("driverName", params[7]);
        }
        // remark is always the last argument: index 5 with six arguments, index 8 with nine.
        obdParams.put("remark", params[params.length - 1]);
    }

    @Override
    public OrderBean convertJsonToObject(String json) {
        return gson.fromJson(json, OrderBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // Unlike the query requests in this package, this sends a POST.
        asynPost(URL, obdParams, headers);
    }

    /**
     * 下单结果，只看是否成功
     */
    public static class OrderBean extends BaseResponse {
    }
}
