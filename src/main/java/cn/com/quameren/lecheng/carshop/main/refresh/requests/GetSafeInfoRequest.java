/*
 * Fetches the safety view for a device IMEI: the car's current position, its recent track points
 * and its alarm records. compositeParams builds the imei parameter, and request sends a GET with a
 * JSON content-type header. convertJsonToObject stores the raw JSON with
 * PreferenceStore.saveSafeJson before parsing it into SafeBean.
 */
package cn.com.quameren.lecheng.carshop.main.refresh.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

public class GetSafeInfoRequest extends BaseRequest<GetSafeInfoRequest.SafeBean> {

    private RequestParams obdParams;
    private static String url = ApiUrls.SAFE_INFO_URL;

    /**
     * count and alarmCount arrive as strings next to the track and alarmTrack lists, and nothing
     * here checks them against the list sizes.
     */
    public class SafeBean extends BaseResponse{
        public Car car;
        public String count;
        public List<Track> track;
        public String alarmCount;
        public List<AlarmTrack> alarmTrack;
    }

    /**
     * lat and lng, like every other value here, stay strings and must be parsed before any numeric
     * use.
     */
    public class Car extends BaseResponse{
        public String speed;
        public String locateType;
        public String address;
        public String direction;
        public String lat;
        public String radii;
        public String time;
        public String lng;

    }

    public class Track extends BaseResponse{
        public String speed;
        public String lat;
        public String lng;
        public String time;

    }

    public class AlarmTrack extends BaseResponse{
        public String lat;
        public String address;
        public String speed;
        public String lng;
        public String time;
        public String detail;
        public String category;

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
        obdParams.put("imei", params[0]);
    }

    @Override
    public SafeBean convertJsonToObject(String jsonString) {
        // The JSON is stored before parsing, so a reply that gson fails to parse is still saved.
        PreferenceStore.saveSafeJson(jsonString);
        return gson.fromJson(jsonString, SafeBean.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(url, obdParams, heads);
    }

}
