/*
 * Books a chosen driver with a POST of nine named parameters and parses the reply into
 * NowReserveRequest.OrderBean.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 预约指定的司机。参数依次为orderNo、phone、address、lat、lng、ucode、driverPhone、driverName、remark。
 * 与NowReserveRequest共用下单回调，所以结果也是NowReserveRequest.OrderBean。
 */
public class ToReserveRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/order/reserve";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        // Needs at least nine arguments; unlike NowReserveRequest, remark is read from index 8
        // rather than from the last argument, and the driver fields are always sent.
        obdParams.put("orderNo", params[0]);
        obdParams.put("phone", params[1]);
        obdParams.put("address", params[2]);
        obdParams.put("lat", params[3]);
        obdParams.put("lng", params[4]);
        obdParams.put("ucode", params[5]);
        obdParams.put("driverPhone", params[6]);
        obdParams.put("driverName", params[7]);
        obdParams.put("remark", params[8]);
    }

    @Override
    public NowReserveRequest.OrderBean convertJsonToObject(String json) {
        // Reuses the immediate order's result type, so both booking paths share one callback type.
        return gson.fromJson(json, NowReserveRequest.OrderBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynPost(URL, obdParams, headers);
    }
}
