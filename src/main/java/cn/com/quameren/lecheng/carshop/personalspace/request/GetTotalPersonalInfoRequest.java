/*
 * Sends a GET for a vehicle's totals to the trip total endpoint with a JSON content-type header,
 * and parses the answer into UserProfile with gson. compositeParams must run before request,
 * because only it creates obdParams.
 */
package cn.com.quameren.lecheng.carshop.personalspace.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Fetches the totals of a vehicle (mileage, fuel, score, points) shown on the personal space.
 */
public class GetTotalPersonalInfoRequest extends BaseRequest<GetTotalPersonalInfoRequest.UserProfile> {

    /**
     * Static, so every instance uses the same endpoint.
     */
    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/trip/total";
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
        // The only parameter is the vehicle id from args[0], so an empty argument list fails here.
        obdParams.put("vehicleId", args[0]);
    }

    @Override
    public UserProfile convertJsonToObject(String response) {
        // Totals absent from the JSON stay null in the bean.
        return gson.fromJson(response, UserProfile.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(url, obdParams, headers);
    }

    /**
     * All values are numbers as strings; each may be absent.
     */
    public static class UserProfile extends BaseResponse {
        public String totalMileage;
        public String totalFuel;
        public String totalScore;
        public String availablePoints;
    }
}
