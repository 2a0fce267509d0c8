/*
 * Pages through past entries. compositeParams stores pageindex and pagesize from the first two
 * arguments, and request then passes them, with a JSON content-type header, to asynGet. The
 * inherited gson parses the reply into CarBetaPastBean, whose items list holds CarBetaPastItem
 * objects.
 */
package cn.com.quameren.lecheng.carshop.carbeta.presenter;

import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPastBean;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class CarBetaPastRequest extends BaseRequest<CarBetaPastBean> {

    private static final String URL = ApiUrls.CAR_BETA_PAST_URL;
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        obdParams = new RequestParams();
        // For example, arguments "1" and "20" store pageindex 1 and pagesize 20, both as strings.
        obdParams.put("pageindex", args[0]);
        obdParams.put("pagesize", args[1]);
    }

    @Override
    public CarBetaPastBean convertJsonToObject(String response) {
        return gson.fromJson(response, CarBetaPastBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, obdParams, headers);
    }
}
