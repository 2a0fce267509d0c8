/*
 * Fetches the detail of one past entry by id and parses it into CarBetaHomeBean, so the detail
 * reply is expected to use the home response's field names. compositeParams must be called first;
 * it stores args[0] as id, and an empty args array throws ArrayIndexOutOfBoundsException.
 */
package cn.com.quameren.lecheng.carshop.carbeta.presenter;

import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaHomeBean;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class CarBetaPastDetailRequest extends BaseRequest<CarBetaHomeBean> {

    private static final String URL = ApiUrls.CAR_BETA_PAST_DETAIL_URL;
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        obdParams = new RequestParams();
        obdParams.put("id", args[0]);
    }

    @Override
    public CarBetaHomeBean convertJsonToObject(String response) {
        return gson.fromJson(response, CarBetaHomeBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // Sends null parameters if compositeParams has not run yet.
        asynGet(URL, obdParams, headers);
    }
}
