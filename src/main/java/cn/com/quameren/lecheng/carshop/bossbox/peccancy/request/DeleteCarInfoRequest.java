/*
 * Deletes cars by id with a GET. The ids are joined with commas into one "vehicleIds" field, and
 * the reply is parsed as a plain BaseResponse.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class DeleteCarInfoRequest extends BaseRequest {

    private static final String TAG = "DeleteCarInfoRequest";
    /**
     * The URL is read from ApiUrls once, when the class loads.
     */
    private static String url = ApiUrls.deleteCarInfoUrl;
    private RequestParams obdParams;

    /**
     * Set up request parameters.
     * @param params the vehicle ids to delete, sent as one comma-separated value.
     */
    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();

        StringBuilder bd = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            bd.append(params[i]).append(",");
        }

        // This drops the trailing comma, so ("3", "7") gives "3,7,", which becomes "3,7". With no
        // ids the builder is empty and deleteCharAt(-1) throws StringIndexOutOfBoundsException, so
        // at least one id is required.
        bd.deleteCharAt(bd.length() - 1);

        obdParams.put("vehicleIds", bd.toString());
    }

    @Override
    public BaseResponse convertJsonToObject(String json) {
        return gson.fromJson(json, BaseResponse.class);
    }

    @Override
    public Header[] compositeHead() {
        BasicHeader[] header = new BasicHeader[1];
        header[0] = new BasicHeader("Content-Type", "application/json");

        return header;
    }

    @Override
    public void request(Header[] headers) {
        asynGet(url, obdParams, headers);
    }
}
