/*
 * Sends a GET for one year's fuel records and parses the reply into OilYear, which holds the
 * yearly totals and a list of month items. The year is taken from param[0].
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilYear;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;

public class GetOilListRequest extends BaseRequest {

    private RequestParams obdParams;

    @Override
    public void compositeParams(String... param) {
        super.compositeParams(param);
        // With a null or empty param, obdParams is left untouched. request then sends the
        // parameters from an earlier call, or null if none were ever set.
        if (param != null && param.length > 0) {
            obdParams = new RequestParams();
            obdParams.put("year", param[0]);
        }
    }

    @Override
    public OilYear convertJsonToObject(String response) {
        return gson.fromJson(response, OilYear.class);
    }

    @Override
    public Header[] compositeHead() {
        return new Header[0];
    }

    @Override
    public void request(Header[] head) {
        asynGet(ApiUrls.oilListUrl, obdParams, head);
    }
}
