/*
 * Posts a new price for one refuel record and parses the reply into a BaseResponse.
 * compositeParams must run first, because request posts whatever obdParams holds.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;

public class SetOilPriceRequest extends BaseRequest {

    private RequestParams obdParams;

    @Override
    public void compositeParams(String... param) {
        // Needs at least two entries, refuelId then price; fewer throws
        // ArrayIndexOutOfBoundsException. Values are passed on as strings without checks. Each
        // call builds a new parameter set that replaces the old one.
        super.compositeParams(param);
        obdParams = new RequestParams();
        obdParams.put("refuelId", param[0]);
        obdParams.put("price", param[1]);
    }

    @Override
    public BaseResponse convertJsonToObject(String response) {
        return gson.fromJson(response, BaseResponse.class);
    }

    @Override
    public Header[] compositeHead() {
        return new Header[0];
    }

    @Override
    public void request(Header[] head) {
        asynPost(ApiUrls.setOilPriceUrl, obdParams, head);
    }
}
