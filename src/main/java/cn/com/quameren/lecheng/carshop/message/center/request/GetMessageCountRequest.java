/*
 * GET request for per-category message counts. It builds no query parameters of its own and calls
 * the message count URL. It parses the reply into a total plus a list of category and count pairs.
 */
package cn.com.quameren.lecheng.carshop.message.center.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

public class GetMessageCountRequest extends BaseRequest {

    @SuppressWarnings("unused")
    private static final String TAG = "GetScanRequest";
    private static String url = ApiUrls.messageCountUrl;
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[] {
                new BasicHeader("Content-Type", "application/json"),
        };
    }

    @Override
    public void compositeParams(String... args) {
        // Only the base parameter handling runs; nothing is stored in obdParams here.
        super.compositeParams(args);
    }

    @Override
    public MessageCountBean convertJsonToObject(String response) {
        return gson.fromJson(response, MessageCountBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // obdParams is never assigned in this class, so it is passed as null.
        asynGet(url, obdParams, headers);
    }

    /**
     * Counts are string fields, so callers must parse them before doing arithmetic.
     */
    public static class MessageCountBean extends BaseResponse {
        public String totalCount;
        public List<MessageCountItems> items;
    }

    public static class MessageCountItems extends BaseResponse {
        public String category;
        public String count;

    }

}
