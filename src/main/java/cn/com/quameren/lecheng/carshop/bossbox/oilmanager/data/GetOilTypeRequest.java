/*
 * Fetches the stored fuel type with a GET and parses the reply into OilType.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilType;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;

import org.apache.http.Header;

public class GetOilTypeRequest extends BaseRequest {

    @Override
    public OilType convertJsonToObject(String response) {
        return gson.fromJson(response, OilType.class);
    }

    @Override
    public Header[] compositeHead() {
        return new Header[0];
    }

    @Override
    public void request(Header[] head) {
        // The class has no compositeParams override, so null is passed as the parameter set; no
        // input is needed before calling this.
        asynGet(ApiUrls.oilTypeUrl, null, head);
    }
}
