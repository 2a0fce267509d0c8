/*
 * Fetches the insurance state of one device by IMEI through a GET to insure/status and parses it
 * into InsureStatusBean. The state arrives as a string, and InsureStateCallback turns it into the
 * int that InsureFragment2 keeps in insureState.
 */
package cn.com.quameren.lecheng.setting.insure;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 查询产品险状态：0 未申请, 1 审核中, 2 已生效, 3 已过期, 4 已失效
 */
public class GetInsureStateRequest extends BaseRequest {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/insure/status";
    private RequestParams mObdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        mObdParams.put("imei", params[0]);
    }

    @Override
    public InsureStatusBean convertJsonToObject(String json) {
        return gson.fromJson(json, InsureStatusBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, mObdParams, headers);
    }

    public class InsureStatusBean extends BaseResponse {
        /**
         * Converted with Integer.valueOf by InsureStateCallback, so "2" becomes 2.
         */
        public String status;

        public String getStatus() {
            return status;
        }
    }
}
