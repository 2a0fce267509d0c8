/*
 * Queries the terminal status for one device IMEI. compositeParams builds a RequestParams holding
 * the imei, request sends it as a GET to the status endpoint, and convertJsonToObject maps the
 * reply onto DeviceStatusBean. compositeParams has to run before request, because the params field
 * starts as null and request passes it on unchanged.
 */
package cn.com.quameren.lecheng.carshop.main.refresh.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;

public class GetDeviceStatuRequest extends BaseRequest<GetDeviceStatuRequest.DeviceStatusBean>{

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/terminal/status";
    private RequestParams mObdParams = null;

    @Override
    public Header[] compositeHead() {
        return null;
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // params[0] is the IMEI, and calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        mObdParams.put("imei", params[0]);
    }

    @Override
    public DeviceStatusBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, DeviceStatusBean.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(URL, mObdParams, heads);
    }

    public class DeviceStatusBean extends BaseResponse{

        public String status;
    }
}
