/*
 * Posts the chosen fuel type and parses the reply into a BaseResponse. compositeParams must be
 * called before request so that the fuelType parameter is present.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;

public class SetOilTypeRequest extends BaseRequest {

    private RequestParams obdParams;

    @Override
    public void compositeParams(String... param) {
        // Only param[0] is read, as fuelType. An empty array throws
        // ArrayIndexOutOfBoundsException, and extra entries are ignored.
        super.compositeParams(param);
        obdParams = new RequestParams();
        obdParams.put("fuelType", param[0]);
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
        asynPost(ApiUrls.setOilTypeUrl, obdParams, head);
    }
}
