/*
 * Fetches the home data from a fixed URL with no query parameters and no headers, then parses the
 * reply into CarBetaHomeBean. compositeParams only defers to the base class and adds no parameters
 * of its own.
 */
package cn.com.quameren.lecheng.carshop.carbeta.presenter;

import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaHomeBean;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;

import org.apache.http.Header;

public class CarBetaHomeRequest extends BaseRequest<CarBetaHomeBean> {

    private static final String URL = ApiUrls.CAR_BETA_HOME_URL;

    @Override
    public Header[] compositeHead() {
        return new Header[0];
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
    }

    @Override
    public CarBetaHomeBean convertJsonToObject(String response) {
        return gson.fromJson(response, CarBetaHomeBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, null, headers);
    }
}
