/*
 * Builds the driver confirm-code call: compositeParams turns its arguments into query parameters,
 * request sends them as an asynchronous GET with a JSON content-type header, and the reply is
 * parsed into an empty BaseResponse subtype.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 给代驾手机号发验证码；带上第二个参数（用户输入的验证码）时，由服务器核对该手机号收到的验证码
 */
public class GetConfirmCodeRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/confirmCode";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        // params[0] must be present; an empty argument list throws ArrayIndexOutOfBoundsException
        // here.
        obdParams.put("phone", params[0]);
        if (params.length > 1) {
            obdParams.put("code", params[1]);
        }
    }

    @Override
    public ConfirmCodeBean convertJsonToObject(String json) {
        return gson.fromJson(json, ConfirmCodeBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // obdParams stays null until compositeParams has run, so compositeParams must be called
        // before request.
        asynGet(URL, obdParams, headers);
    }

    public static class ConfirmCodeBean extends BaseResponse {
    }
}
