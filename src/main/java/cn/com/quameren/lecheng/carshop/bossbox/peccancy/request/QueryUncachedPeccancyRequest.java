/*
 * Queries peccancies for a car given by its details instead of an id. The params are taken in the
 * order VIN, engine number, plate, after checkParams has rejected a null array or any count other
 * than three.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;

public class QueryUncachedPeccancyRequest extends AbsQueryPeccancyRequest {

    private static final String TAG = "QueryUncachedPeccancyRequest";

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);

        // super.compositeParams runs before this check, so it sees the params even when they are
        // about to be rejected.
        checkParams(params);

        obdParams.put("vin", params[0]);
        obdParams.put("ein", params[1]);
        obdParams.put("licensePlate", params[2]);
    }

    /**
     * Throws IllegalArgumentException so the missing-field case fails before any put.
     */
    private void checkParams(String... params) {
        if (params == null) {
            throw new IllegalArgumentException(
                    "QueryUncachedPeccancyRequest params can not be null");
        }

        if (params.length != 3) {
            throw new IllegalArgumentException(
                    "QueryUncachedPeccancyRequest params length not correct");
        }
    }

    @Override
    String getUrl() {
        return ApiUrls.queryUncachedPeccancyUrl;
    }

}
