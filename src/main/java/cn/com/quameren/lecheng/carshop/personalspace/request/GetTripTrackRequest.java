package cn.com.quameren.lecheng.carshop.personalspace.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.ArrayList;

/**
 * Fetches the track points and driving events of a vehicle between a start and an end time.
 */
public class GetTripTrackRequest extends BaseRequest<GetTripTrackRequest.SingleTripTrackBean> {

    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/trip/track";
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
        // All three arguments are required, in this order: vehicle id, start time, end time.
        obdParams = new RequestParams();
        obdParams.put("vehicleId", args[0]);
        obdParams.put("startTime", args[1]);
        obdParams.put("endTime", args[2]);
    }

    @Override
    public SingleTripTrackBean convertJsonToObject(String response) {
        return gson.fromJson(response, SingleTripTrackBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(url, obdParams, headers);
    }

    public static class SingleTripTrackBean extends BaseResponse {
        /**
         * Either list is null when its key is absent from the answer, so readers must check before
         * iterating.
         */
        public ArrayList<TrackInfoBean> track;
        public ArrayList<TrackInfoBean> event;
    }

    /**
     * A track point, or an event when type is 1 to 4 (hard acceleration, hard braking, sharp turn,
     * speeding); time is epoch milliseconds.
     */
    public static class TrackInfoBean {
        public String lat;
        public String lng;
        public String speed;
        public String time;
        public String type;
    }
}
