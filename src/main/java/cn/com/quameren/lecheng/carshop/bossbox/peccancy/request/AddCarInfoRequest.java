/*
 * Adds one car by POST. params[0] is the plate, params[1] the VIN and params[2] the engine number.
 * The server reply carries only an id, so convertJsonToObject rebuilds the full item from the
 * params sent.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import java.util.ArrayList;

public class AddCarInfoRequest extends AbsAddCarInfoRequest {

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);

        // Fewer than three params throws ArrayIndexOutOfBoundsException.
        obdParams = new RequestParams();
        obdParams.put("licensePlate", params[0]);
        obdParams.put("vin", params[1]);
        obdParams.put("ein", params[2]);
    }

    @Override
    String getUrl() {
        return ApiUrls.addCarInfoUrl;
    }

    @Override
    public AddedCarInfoDetailBean convertJsonToObject(String json) {
        AddedCarInfoDetailBean result = new AddedCarInfoDetailBean();
        AddedCarInfoId parseObject = gson.fromJson(json, AddedCarInfoId.class);
        // With an empty or null id, only the server message and code are copied, and item and
        // count stay null.
        if (TextUtils.isEmpty(parseObject.id)) {
            result.message = parseObject.message;
            result.resCode = parseObject.resCode;
        } else {
            AddedCarInfoDetailItem item = new AddedCarInfoDetailItem();
            item.id = parseObject.id;
            // Reading back from obdParams ties parsing to the compositeParams call made on this
            // same instance.
            item.licensePlate = obdParams.getValue("licensePlate");
            item.vin = obdParams.getValue("vin");
            item.ein = obdParams.getValue("ein");
            
            result.count = "1";
            result.item = new ArrayList<AbsAddCarInfoRequest.AddedCarInfoDetailItem>();
            result.item.add(item);
        }
        return result;
    }

}
