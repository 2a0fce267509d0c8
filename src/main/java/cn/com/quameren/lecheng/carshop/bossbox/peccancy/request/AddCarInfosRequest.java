/*
 * Adds several cars in one POST by joining each param into a single "car" field. The reply is
 * parsed straight into AddedCarInfoDetailBean.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

public class AddCarInfosRequest extends AbsAddCarInfoRequest {

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);

        obdParams = new RequestParams();
        StringBuffer carParams = new StringBuffer();
        // Each value is followed by "@#@", so ("a", "b") becomes "a@#@b@#@", and no params give an
        // empty string.
        for (int i = 0; i < params.length; i++) {
            carParams.append(params[i]);
            carParams.append("@#@");
        }
        obdParams.put("car", carParams.toString());
    }

    @Override
    String getUrl() {
        return ApiUrls.addCarInfosUrl;
    }

    @Override
    public AddedCarInfoDetailBean convertJsonToObject(String json) {
        AddedCarInfoDetailBean result = gson.fromJson(json, AddedCarInfoDetailBean.class);
        return result;
    }
}
