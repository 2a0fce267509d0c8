/*
 * Reads the ehuzhu setting with a GET that carries no parameters and gets null from compositeHead
 * for headers. The reply is parsed into EStatusBean, which holds status and url strings.
 */
package cn.com.quameren.lecheng.carshop.main.refresh.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import org.apache.http.Header;

public class GetEHuZhuStatusRequest extends BaseRequest<GetEHuZhuStatusRequest.EStatusBean>{

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/ehuzhu/setting";

    @Override
    public Header[] compositeHead() {
        return null;
    }

    @Override
    public EStatusBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, EStatusBean.class);
    }

    @Override
    public void request(Header[] heads) {
        // compositeParams is not overridden here, and the query parameters passed to asynGet are
        // always null.
        asynGet(URL, null, heads);
    }

    public class EStatusBean extends BaseResponse{
        public String status;
        public String url;
    }
}
