/*
 * Peccancy query that takes an optional status and an optional vehicle id.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;

public class QueryBindPeccancyRequest extends AbsQueryPeccancyRequest {

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);

        // With one param it is the status. With two, the first is the status and the second is
        // vehicleId. A blank status is left out, and any other param count adds no fields.
        if (params.length == 1) {
            if (!"".equals(params[0].trim())) {
                obdParams.put("status", params[0]);
            }
        } else if (params.length == 2) {
            if (!"".equals(params[0].trim())) {
                obdParams.put("status", params[0]);
            }
            obdParams.put("vehicleId", params[1]);
        }
    }

    @Override
    String getUrl() {
        return ApiUrls.queryPeccancyUrl;
    }
}
