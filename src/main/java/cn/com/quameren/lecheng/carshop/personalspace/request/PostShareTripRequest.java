/*
 * Sends a POST that reports a shared trip, identified by the id given to compositeParams. The
 * reply is parsed only as a plain BaseResponse. compositeParams must run before request, since
 * obdParams is null until then.
 */
package cn.com.quameren.lecheng.carshop.personalspace.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Tells the server that a trip was shared; only the status of the answer is used.
 */
public class PostShareTripRequest extends BaseRequest<BaseResponse> {

    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/trip/share";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[] {
                new BasicHeader("Content-Type", "application/json")
        };
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        obdParams = new RequestParams();
        // Only args[0] is used, sent under the key tripId; no arguments at all throws
        // ArrayIndexOutOfBoundsException.
        obdParams.put("tripId", args[0]);
    }

    @Override
    public BaseResponse convertJsonToObject(String response) {
        return gson.fromJson(response, BaseResponse.class);
    }

    @Override
    public void request(Header[] headers) {
        // The static url and the params from compositeParams go to asynPost.
        asynPost(url, obdParams, headers);
    }
}
