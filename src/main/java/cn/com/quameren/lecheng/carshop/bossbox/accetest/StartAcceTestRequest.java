/*
 * Posts the trigger for an acceleration test to the server with a JSON content type and the target
 * speed as its parameter, and parses the reply as a plain BaseResponse. compositeParams must run
 * before request, because it builds the parameters that request posts.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

public class StartAcceTestRequest extends BaseRequest {

    private final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/acceleration/trigge";

    private RequestParams mObdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[] {
            new BasicHeader("Content-Type", "application/json"),};
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);

        mObdParams = new RequestParams();
        // Only args[0] is used, so the speed must be the first argument, as SpeedTestStartListener
        // passes it.
        mObdParams.put("speed", args[0]);

    }

    @Override
    public BaseResponse convertJsonToObject(String responseContent) {

        return gson.fromJson(responseContent, BaseResponse.class);
    }

    @Override
    public void request(Header[] headers) {
        asynPost(URL, mObdParams, headers);
    }

}
