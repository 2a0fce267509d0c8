/*
 * Fetches the latest diagnosis result for a device IMEI. compositeParams must run first to build
 * the imei parameter. request then issues a GET to ApiUrls.LAST_DIAGNOSIS_URL with a JSON
 * content-type header, and convertJsonToObject parses the body into DiagnosisBean.
 */
package cn.com.quameren.lecheng.carshop.main.refresh.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

public class GetLastDiagnosisRequest extends BaseRequest<GetLastDiagnosisRequest.DiagnosisBean> {

    private static final String TAG = "GetScanRequest";
    private RequestParams obdParams;
    private static String url = ApiUrls.LAST_DIAGNOSIS_URL;

    /**
     * The top-level reply holds count, status and time as strings, plus the items list. Numeric or
     * time use of these values needs parsing by the caller.
     */
    public static class DiagnosisBean extends BaseResponse{
        public String count;
        public String status;
        public String time;
        public List<DiagnosisItems> items;
    }

    /**
     * One diagnosis entry, holding a code with its desc text.
     */
    public static class DiagnosisItems extends BaseResponse{
        public String desc;
        public String code;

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
        // params[0] must exist, and an empty call throws ArrayIndexOutOfBoundsException.
        obdParams.put("imei", params[0]);
    }

    @Override
    public DiagnosisBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, DiagnosisBean.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(url, obdParams, heads);
    }

}
