/*
 * Fetches, by IMEI, the insurance application already on file and parses it into InsureDetailBean.
 * compositeParams must run before request, since request sends the mObdParams it builds as a GET
 * to insure/detail. The bean adds name, phone, vin and ein to the base response fields, and
 * InsureDetailCallback passes a succeeded bean on to InsureFragment2.
 */
package cn.com.quameren.lecheng.setting.insure;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 查询已提交的产品险申请：联系人、联系电话、VIN、发动机号
 */
public class GetInsureDetailRequest extends BaseRequest {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/insure/detail";
    private RequestParams mObdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // Only the first argument is read; calling with none throws
        // ArrayIndexOutOfBoundsException.
        mObdParams.put("imei", params[0]);
    }

    @Override
    public InsureDetailBean convertJsonToObject(String json) {
        return gson.fromJson(json, InsureDetailBean.class);
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, mObdParams, headers);
    }

    /**
     * Fields are public and also exposed through getters; each stays null when its key is missing
     * from the JSON.
     */
    public class InsureDetailBean extends BaseResponse {
        public String name;
        public String phone;
        public String vin;
        public String ein;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getVin() {
            return vin;
        }

        public String getEin() {
            return ein;
        }
    }
}
