/*
 * Fetches one page of photo items and parses the reply into CarBetaPhotoBean through the inherited
 * gson. compositeParams must run first: it builds a fresh RequestParams from page index and page
 * size, replacing any earlier one. request then sends those parameters, with a JSON content-type
 * header, through asynGet.
 */
package cn.com.quameren.lecheng.carshop.carbeta.presenter;

import cn.com.quameren.lecheng.carshop.carbeta.model.CarBetaPhotoBean;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class CarBetaPhotoRequest extends BaseRequest<CarBetaPhotoBean> {

    private static final String URL = ApiUrls.CAR_BETA_PHOTO_URL;
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        obdParams = new RequestParams();
        // Needs at least two arguments; any extra ones are not read here.
        obdParams.put("pageindex", args[0]);
        obdParams.put("pagesize", args[1]);
    }

    @Override
    public CarBetaPhotoBean convertJsonToObject(String response) {
        return gson.fromJson(response, CarBetaPhotoBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, obdParams, headers);
    }
}
