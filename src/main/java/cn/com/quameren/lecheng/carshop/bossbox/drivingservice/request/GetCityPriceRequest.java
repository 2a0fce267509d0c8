/*
 * Asks the server for the driving-service price table of one city. compositeParams builds the
 * query from the city name, and request sends it as a GET with a JSON content-type header. The
 * reply is parsed with Gson into CityPriceBean, whose PriceItems list a start price per time
 * window.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 城市代驾价格请求；参数为城市名
 */
public class GetCityPriceRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/price";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        // Only the first argument is read; calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        obdParams.put("city", params[0]);
    }

    @Override
    public CityPriceBean convertJsonToObject(String json) {
        return gson.fromJson(json, CityPriceBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // Sends whatever compositeParams last built, so that must run first for the city to be
        // included.
        asynGet(URL, obdParams, headers);
    }

    /**
     * 城市价格表
     */
    public static class CityPriceBean extends BaseResponse {
        /**
         * 起步公里数
         */
        public String FirstKm;
        /**
         * 计费说明，换行写作"\n"
         */
        public String Notice;
        /**
         * Field names match the reply's keys exactly, since Gson maps them by name.
         */
        public ArrayList<PriceItemsBean> PriceItems;
    }

    /**
     * 一个时段的起步价
     */
    public static class PriceItemsBean extends BaseResponse {
        /**
         * 时段开始，例如"07:00"
         */
        public String Tstart;
        /**
         * End of the time window, in the same form as Tstart.
         */
        public String Tend;
        /**
         * Start price for this window, kept as the server's string.
         */
        public String Price;
    }
}
