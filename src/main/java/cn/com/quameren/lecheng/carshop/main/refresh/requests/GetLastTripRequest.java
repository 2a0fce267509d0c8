/*
 * Fetches the most recent trip of a vehicle. compositeParams stores the vehicleId, and request
 * sends a GET with a JSON content-type header. convertJsonToObject first hands the raw JSON to
 * PreferenceStore.saveTripJson and then parses it into TripBean.
 */
package cn.com.quameren.lecheng.carshop.main.refresh.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class GetLastTripRequest extends BaseRequest<GetLastTripRequest.TripBean>{

    private static final String TAG = "GetLastTripRequest";

    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/trip/last";
    private RequestParams obdParams;

    /**
     * Every field, including times, durations and score, is kept as the raw string from the JSON.
     * Gson fills fields by their exact names, so names such as drive_min and driver_time_to_hour
     * must match the keys character for character.
     */
    public class TripBean extends BaseResponse{
        public String endTime;
        public String driverTime;
        public String fuelPer100km;
        public String tripId;
        public String trackImgPath;
        public String mileage;
        public String fuel;
        public String drive_min;
        public String startTime;
        public String avgSpeed;
        public String title;
        public String score;
        public String drive_hour;
        public String driver_time_to_hour;
        public String titleDesc;
    }

    @Override
    public Header[] compositeHead() {
        Header[] headers = new Header[] {
                new BasicHeader("Content-Type","application/json")
        };
        return headers;
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        obdParams.put("vehicleId", params[0]);
    }

    @Override
    public TripBean convertJsonToObject(String jsonString) {
        // Saving comes before parsing, so the reply is stored even if gson then throws on
        // malformed JSON.
        PreferenceStore.saveTripJson(jsonString);
        return gson.fromJson(jsonString, TripBean.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(url, obdParams, heads);
    }

}
