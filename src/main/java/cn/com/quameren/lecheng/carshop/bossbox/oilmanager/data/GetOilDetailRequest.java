/*
 * Sends a GET for one refuel record's detail, keyed by refuelId, and parses the reply into
 * OilDetail. compositeParams must run before request so that obdParams is set.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilDetail;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;

public class GetOilDetailRequest extends BaseRequest {

    private RequestParams obdParams;

    @Override
    public void compositeParams(String... param) {
        // Only param[0] is read, as refuelId. An empty array throws
        // ArrayIndexOutOfBoundsException, and extra entries are ignored.
        super.compositeParams(param);
        obdParams = new RequestParams();
        obdParams.put("refuelId", param[0]);
    }

    @Override
    public OilDetail convertJsonToObject(String response) {
        return gson.fromJson(response, OilDetail.class);
    }

    @Override
    public Header[] compositeHead() {
        return new Header[0];
    }

    @Override
    public void request(Header[] head) {
        // obdParams is still null here if compositeParams was never called.
        asynGet(ApiUrls.oilDetailUrl, obdParams, head);
    }
}
