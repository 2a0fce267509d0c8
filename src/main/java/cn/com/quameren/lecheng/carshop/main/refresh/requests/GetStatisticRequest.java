/*
 * Loads summary figures for a vehicle: fuel, mileage, time and voltage, all as strings.
 * compositeParams puts params[0] in as vehicleId, and request sends a GET to ApiUrls.STATISTIC_URL
 * with a JSON content-type header. convertJsonToObject parses the body into GetStatisticBean.
 */
package cn.com.quameren.lecheng.carshop.main.refresh.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class GetStatisticRequest extends BaseRequest<GetStatisticRequest.GetStatisticBean>{

    private RequestParams obdParams;
    private static String url = ApiUrls.STATISTIC_URL;

    public static class GetStatisticBean extends BaseResponse{

        public String fuel;
        public String mileage;
        public String time;
        public String voltage;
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
        // Only the first argument is read by this method, and an empty call throws
        // ArrayIndexOutOfBoundsException.
        obdParams.put("vehicleId", params[0]);
    }

    @Override
    public GetStatisticBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, GetStatisticBean.class);
    }

    @Override
    public void request(Header[] heads) {
        // obdParams is null if compositeParams was never called, and that null goes to asynGet
        // unchanged.
        asynGet(url, obdParams, heads);
    }
}
