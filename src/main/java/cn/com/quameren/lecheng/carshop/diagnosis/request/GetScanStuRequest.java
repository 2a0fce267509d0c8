/*
 * Polls the progress of a diagnosis scan by vehicleId: compositeParams stores the id, request
 * sends a GET with a JSON Content-Type header, and convertJsonToObject parses the reply into
 * ScanStuBean without sorting its systems. All its fields arrive as strings, so callers parse
 * status and remainDevices themselves.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.DiagEntrys;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

/**
 * 查询诊断扫描的进度，按vehicleId查询。
 */
public class GetScanStuRequest extends BaseRequest<GetScanStuRequest.ScanStuBean> {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/diagnosis/scan/status";
    private RequestParams mObdParams;

    /**
     * status: -1 未开始, 0 扫描中, 1 扫描结束, 其他为出错；diagEntrys为已扫描的系统，remainDevices为剩余系统数。
     */
    public static class ScanStuBean extends BaseResponse {
        public String status;
        public String remainDevices;
        public String diagEntryCount;
        /**
         * Reuses DiagEntrys from GetScanEndResultsRequest, so each scanned system has the same
         * shape as in the final result.
         */
        public List<DiagEntrys> diagEntrys;
    }

    @Override
    public Header[] compositeHead() {
        return new Header[] { new BasicHeader("Content-Type", "application/json") };
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // The key is vehicleId, not imei as in the other scan requests; only params[0] is read.
        mObdParams.put("vehicleId", params[0]);
    }

    @Override
    public ScanStuBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, ScanStuBean.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(URL, mObdParams, heads);
    }
}
