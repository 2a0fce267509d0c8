/*
 * Fetches the acceleration test history with a parameterless GET to a fixed endpoint, sending a
 * JSON content-type header, and parses the reply with Gson into HistoryBean.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * 历次加速测试结果
 */
public class AcceTestHistoryRequest extends BaseRequest {

    private final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/acceleration/history";

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void request(Header[] headers) {
        // No query parameters are sent; null is passed in their place.
        asynGet(URL, null, headers);
    }

    @Override
    public HistoryBean convertJsonToObject(String json) {
        return gson.fromJson(json, HistoryBean.class);
    }

    public static class HistoryBean extends BaseResponse {
        /**
         * Stays null when the reply has no items key, which is why the history screen checks it
         * before copying.
         */
        public List<AcceTestBean> items;
    }
}
