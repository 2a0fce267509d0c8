/*
 * Builds a GET for one month's per-day trip counts and parses the JSON reply with Gson into
 * OneMonthTripsBean. compositeParams must run before request, because obdParams stays null until
 * then and request passes it straight to asynGet.
 */
package cn.com.quameren.lecheng.carshop.personalspace.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

/**
 * Fetches how many trips the car made on each day of one month ("yyyy-MM").
 */
public class GetTripsInMonthRequest extends BaseRequest<GetTripsInMonthRequest.OneMonthTripsBean> {

    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/trip/month";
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
        // Only args[0] is read, as the month value; an empty args array throws
        // ArrayIndexOutOfBoundsException here.
        obdParams.put("month", args[0]);
    }

    @Override
    public OneMonthTripsBean convertJsonToObject(String response) {
        // Gson matches JSON keys to the public field names, so items, day and trips must match the
        // server's keys.
        return gson.fromJson(response, OneMonthTripsBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // The static url and the params from compositeParams go to asynGet.
        asynGet(url, obdParams, headers);
    }

    public static class OneMonthTripsBean extends BaseResponse {
        public List<MonthItemBean> items;
    }

    /**
     * day is 1 to 31; trips is the number of trips on that day.
     */
    public static class MonthItemBean {
        public int day;
        public int trips;
    }
}
