/*
 * Sends a GET for one trip's summary to the trip detail endpoint with a JSON content-type header,
 * and parses the answer into SingleTripBean with gson. obdParams is created only in
 * compositeParams, so that method has to run before request.
 */
package cn.com.quameren.lecheng.carshop.personalspace.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Fetches the summary of one trip by its id.
 */
public class GetSingleTripRequest extends BaseRequest<GetSingleTripRequest.SingleTripBean> {

    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/trip/detail";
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
        // Needs at least one argument: args[0] is sent as "tripId" and any later arguments are
        // ignored.
        obdParams.put("tripId", args[0]);
    }

    @Override
    public SingleTripBean convertJsonToObject(String response) {
        // Fields missing from the JSON stay null, which the detail screen shows as 0 through its
        // valueOf.
        return gson.fromJson(response, SingleTripBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // Sends the params built by the last compositeParams call.
        asynGet(url, obdParams, headers);
    }

    /**
     * The same fields as the last-trip answer; times are "yyyy-MM-dd HH:mm:ss", the rest numbers as
     * strings.
     */
    public static class SingleTripBean extends BaseResponse {
        public String tripId;
        public String title;
        public String startTime;
        public String endTime;
        public String score;
        public String mileage;
        public String fuel;
        public String fuelPer100km;
        public String avgSpeed;
        public String drive_hour;
        public String drive_min;
    }
}
