/*
 * GET request for one fault code's explanation: compositeParams puts the code id into the query
 * parameters, request sends them with a JSON Content-Type header, and convertJsonToObject parses
 * the reply into CodeInfoBean. compositeParams must run before request, since request reads
 * mObdParams, which is null until then.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 查询一个故障码的说明，按故障码id。
 */
public class GetCodeInfoRequest extends BaseRequest<GetCodeInfoRequest.CodeInfoBean> {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/diagnosis/code";
    private RequestParams mObdParams;

    /**
     * reason: 故障原因说明。
     */
    public static class CodeInfoBean extends BaseResponse {
        public String reason;
    }

    @Override
    public Header[] compositeHead() {
        return new Header[] { new BasicHeader("Content-Type", "application/json") };
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // Only the first argument is read, and it must be present.
        mObdParams.put("id", params[0]);
    }

    @Override
    public CodeInfoBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, CodeInfoBean.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(URL, mObdParams, heads);
    }
}
