/*
 * Sends a request for one article, identified by titleId together with a type argument, and parses
 * the reply into a small object that holds only a status string. Callers must run compositeParams
 * before request, because request sends whatever obdParams holds at that moment.
 */
package cn.com.quameren.lecheng.carshop.carbeta.presenter;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class CarBetaCollectArticleRequest extends BaseRequest<CarBetaCollectArticleRequest.CarBetaCollectArticleInfo> {

    private static final String URL = ApiUrls.CAR_BETA_COLLECT_ARTICLE_URL;
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        obdParams = new RequestParams();
        // args must hold at least two values, titleId first and type second; fewer throws
        // ArrayIndexOutOfBoundsException.
        obdParams.put("titleId", args[0]);
        obdParams.put("type", args[1]);
    }

    @Override
    public CarBetaCollectArticleInfo convertJsonToObject(String response) {
        return gson.fromJson(response, CarBetaCollectArticleInfo.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, obdParams, headers);
    }

    public class CarBetaCollectArticleInfo extends BaseResponse {

        public String status;
    }
}
