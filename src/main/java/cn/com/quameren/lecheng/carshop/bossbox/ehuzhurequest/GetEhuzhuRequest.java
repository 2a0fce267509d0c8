/*
 * Fetches data from ApiUrls.EHUZHU_URL with an asynchronous GET through BaseRequest. It sends a
 * JSON content-type header and no parameters, then turns the response body into a BoxEhuzhuInfo
 * with the inherited Gson instance.
 */
package cn.com.quameren.lecheng.carshop.bossbox.ehuzhurequest;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;

public class GetEhuzhuRequest extends BaseRequest {
    private static final String TAG = "GetEhuzhuRequest";
    private static final String URL = ApiUrls.EHUZHU_URL;

    /**
     * The array holds exactly one header, the JSON content type.
     */
    @Override
    public Header[] compositeHead() {
        Header[] heads = new Header[1];
        heads[0] = new BasicHeader(HTTP.CONTENT_TYPE,"application/json");
        return heads;
    }

    @Override
    public BoxEhuzhuInfo convertJsonToObject(String response) {
        return gson.fromJson(response, BoxEhuzhuInfo.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(URL, null, heads);
    }

    /**
     * Gson fills status and url from JSON keys of the same names; any other fields come from
     * BaseResponse.
     */
    public static class BoxEhuzhuInfo extends BaseResponse {
        public String status;
        public String url;
    }
}
