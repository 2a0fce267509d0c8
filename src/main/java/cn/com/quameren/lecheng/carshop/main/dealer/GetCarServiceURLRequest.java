package cn.com.quameren.lecheng.carshop.main.dealer;

import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean.SettingInfo;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;

import org.apache.http.Header;

/**
 * Fetches the app setting endpoint and maps the JSON reply to SettingInfo. It
 * sends no headers and no query parameters.
 */
public class GetCarServiceURLRequest extends BaseRequest {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/app/setting";

    @Override
    public Header[] compositeHead() {
        return null;
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
    }

    @Override
    public SettingInfo convertJsonToObject(String result) {
        return gson.fromJson(result, SettingInfo.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, null, headers);
    }

}
