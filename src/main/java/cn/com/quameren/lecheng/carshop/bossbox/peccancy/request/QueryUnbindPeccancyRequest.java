/*
 * Peccancy query for a car that is identified mainly by vehicle id.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;

public class QueryUnbindPeccancyRequest extends AbsQueryPeccancyRequest {

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        // A single param is taken as vehicleId, not as a status as in QueryBindPeccancyRequest.
        // With two params, the first is a status, added only if not blank, and the second is
        // vehicleId.
        if (params.length == 1) {
            obdParams.put("vehicleId", params[0]);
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
