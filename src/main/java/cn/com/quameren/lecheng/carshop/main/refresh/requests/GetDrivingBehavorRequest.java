/*
 * Loads driving-behaviour statistics for a vehicle and week. compositeParams turns up to four
 * positional strings into query parameters. request sends them as a GET with a JSON content-type
 * header. convertJsonToObject parses the body into DrivingBehavorBean, which carries a count and a
 * list of BehavorItems.
 */
package cn.com.quameren.lecheng.carshop.main.refresh.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

public class GetDrivingBehavorRequest extends BaseRequest<BaseResponse> {

    private static final String TAG = "GetDrivingBehavorRequest";
    private RequestParams obdParams;
    private static String url = ApiUrls.DRIVING_BEHAVIOR_URL;

    public static class DrivingBehavorBean extends BaseResponse{
        public String count;
        public List<BehavorItems> items;
    }

    @Override
    public Header[] compositeHead() {
        Header[] headers = new Header[] {
                new BasicHeader("Content-Type","application/json")
        };
        return headers;
    }

    public static class BehavorItems extends BaseResponse{
        public String maxSpeed;
        public String year;
        public String miitFuelConsumption;
        public String maxDriveTime;
        public String week;
        public String nightHours;
        public String brake;
        public String fuelPer100km;
        public String totalFuel;
        public String dayHours;
        public String driveTime;
        public String countOverSpeed;
        public String acceleration;
        public String mileage;
        public String avgSpeed;

    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        obdParams.put("vehicleId", params[0]);
        obdParams.put("year", params[1]);
        obdParams.put("week", params[2]);
        // The argument order is vehicleId, year, week and then an optional pageSize. Four elements
        // are required even when no page size is wanted: pass null as params[3] to leave pageSize
        // out of the query, since a shorter array throws ArrayIndexOutOfBoundsException.
        if (params[3] != null) {
            obdParams.put("pageSize", params[3]);
        }
    }

    @Override
    public BaseResponse convertJsonToObject(String jsonString) {
        // The class is typed on BaseResponse, so callers receive this DrivingBehavorBean typed
        // only as BaseResponse. They must cast it to reach count and items.
        return gson.fromJson(jsonString, DrivingBehavorBean.class);
    }


    @Override
    public void request(Header[] heads) {
        asynGet(url, obdParams, heads);
    }


}
