package cn.com.quameren.lecheng.carshop.personalspace.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

/**
 * Fetches one page of the car's trips: args are page size and page index, and optionally a start
 * and an end day ("yyyy-MM-dd") that limit the trips to those days.
 */
public class GetTripRequest extends BaseRequest<GetTripRequest.TripInfoBean> {

    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/trip";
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
        // Page size and index are passed on as strings, exactly as the caller gives them.
        obdParams.put("pageSize", args[0]);
        obdParams.put("pageIndex", args[1]);
        // The day range is sent only when the caller gives one.
        if (args.length > 3) {
            obdParams.put("startTime", args[2]);
            obdParams.put("endTime", args[3]);
        }
    }

    @Override
    public TripInfoBean convertJsonToObject(String response) {
        return gson.fromJson(response, TripInfoBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(url, obdParams, headers);
    }

    public static class TripInfoBean extends BaseResponse {
        /**
         * Both are numbers as strings. A key absent from the answer leaves its field null.
         */
        public String totalPage;
        public String page;
        public List<TripItemBean> items;
    }

    /**
     * One trip; times are "yyyy-MM-dd HH:mm:ss", mileage and fuel are numbers as strings.
     */
    public static class TripItemBean {
        public String tripId;
        public String startTime;
        public String endTime;
        public String score;
        public String mileage;
        public String fuel;
        public String trackImgPath;
    }
}
