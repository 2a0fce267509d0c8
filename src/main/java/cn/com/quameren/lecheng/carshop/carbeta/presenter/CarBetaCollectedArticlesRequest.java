/*
 * Fetches one page of articles from the collected-articles URL and parses the JSON reply into
 * CarBetaCollectedArticlesBean with the inherited gson. compositeParams sets the page index and
 * page size and must run before request. request then passes those parameters, with a JSON
 * content-type header, to asynGet.
 */
package cn.com.quameren.lecheng.carshop.carbeta.presenter;

import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaCollectedArticlesBean;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class CarBetaCollectedArticlesRequest extends BaseRequest<CarBetaCollectedArticlesBean> {

    private static final String URL = ApiUrls.CAR_BETA_COLLECTED_ARTICLES_URL;
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        obdParams = new RequestParams();
        // Expects args as page index, then page size; a call with fewer than two values throws
        // ArrayIndexOutOfBoundsException.
        obdParams.put("pageindex", args[0]);
        obdParams.put("pagesize", args[1]);
    }

    @Override
    public CarBetaCollectedArticlesBean convertJsonToObject(String response) {
        return gson.fromJson(response, CarBetaCollectedArticlesBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, obdParams, headers);
    }
}
