/*
 * Sends a POST with a JSON content type that deletes messages by id. compositeParams joins the ids
 * into one parameter, request posts it, and the reply is parsed as a plain BaseResponse.
 */
package cn.com.quameren.lecheng.carshop.message.center.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 删除消息中心里选中的消息，参数为各条消息的id。
 */
public class PostDeleteRequest extends BaseRequest<BaseResponse> {

    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/message/delete";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[] {
                new BasicHeader("Content-Type", "application/json"),
        };
    }

    @Override
    public void compositeParams(String... ids) {
        super.compositeParams(ids);
        obdParams = new RequestParams();
        // "1=2=3" 会被RequestParams转成 ids:[{"item":"1"},{"item":"2"},{"item":"3"}]
        StringBuilder joined = new StringBuilder();
        // Joins the ids with "=": ids "4" and "9" become "4=9", and a single id gets no separator.
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) {
                joined.append("=");
            }
            joined.append(ids[i]);
        }
        obdParams.put("ids", joined.toString());
    }

    @Override
    public BaseResponse convertJsonToObject(String response) {
        return gson.fromJson(response, BaseResponse.class);
    }

    @Override
    public void request(Header[] headers) {
        // obdParams is set only by compositeParams, so compositeParams must run first.
        asynPost(url, obdParams, headers);
    }
}
