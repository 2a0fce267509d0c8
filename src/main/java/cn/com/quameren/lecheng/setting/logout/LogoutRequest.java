/*
 * Sends the user logout call as an asynchronous GET to a fixed path under the shared base URL and
 * parses the reply as a plain BaseResponse with the inherited gson parser.
 */
package cn.com.quameren.lecheng.setting.logout;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import org.apache.http.Header;

public class LogoutRequest extends BaseRequest {
    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/user/logout";

    @Override
    public BaseResponse convertJsonToObject(String json) {
        BaseResponse response = gson.fromJson(json, BaseResponse.class);
        return response;
    }

    @Override
    public Header[] compositeHead() {
        return null;
    }

    @Override
    public void compositeParams(String... paramArgs) {

    }

    @Override
    public void request(Header[] headers) {
        // Null is passed for the parameters, so only the URL and the caller's headers go out.
        asynGet(URL, null, headers);
    }

}
