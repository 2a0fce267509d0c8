/*
 * Updates a stored car by POST with vehicleId, plate, VIN and engine number. The reply is parsed
 * as a plain BaseResponse.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class UpdateCarInfoRequest extends BaseRequest {

    private static final String TAG = "UpdateCarInfoRequest";

    private static String url = ApiUrls.updateCarInfoUrl;
    private RequestParams obdParams;

    /**
     * Set up request parameters.
     * @param params
     * <span>params[0]: vehicle id <br>
     *        params[1]: car plate number.<br/>
     *        params[2]: car vin code.<br/>
     *        params[3]: car engine number.
     * </span>
     */
    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        // obdParams is created before the check, so a rejected call leaves it empty instead of
        // holding the previous values.
        obdParams = new RequestParams();

        checkParams(params);

        // The order here is id, plate, VIN, engine number, which differs from
        // QueryUncachedPeccancyRequest's VIN, engine number, plate.
        obdParams.put("vehicleId", params[0]);
        obdParams.put("licensePlate", params[1]);
        obdParams.put("vin", params[2]);
        obdParams.put("ein", params[3]);
    }
    
    /**
     * A null array or any count other than four throws IllegalArgumentException before any value
     * is read.
     */
    private void checkParams(String...params) {
        if (params == null) {
            throw new IllegalArgumentException("UpdateCarInfoRequest params can not be null");
        }
        
        if (params.length != 4) {
            throw new IllegalArgumentException("UpdateCarInfoRequest params length not correct");
        }
    }

    @Override
    public BaseResponse convertJsonToObject(String json) {
        // Only the result code and message are parsed, since the reply carries no car data.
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
        asynPost(url, obdParams, headers);
    }
}
