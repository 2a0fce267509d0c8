/*
 * Deletes one electronic fence by POSTing its id to the delete-fence URL with a JSON content-type
 * header. compositeParams must be called before request, because request sends the obdParams built
 * there. The reply is read as a plain BaseResponse.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 删除电子围栏请求
 */
public class PostDeleteFenceRequest extends BaseRequest<BaseResponse> {
    private static String url = ApiUrls.DELETE_FENCE;
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        Header[] headers = new Header[]{
                new BasicHeader("Content-Type", "application/json"),
        };
        return headers;
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        // Rebuilt on each call, so the request carries only the id from the latest call.
        obdParams=new RequestParams();
        // Only params[0] is read and sent as "id"; any extra arguments are ignored, and an empty
        // array throws ArrayIndexOutOfBoundsException.
        obdParams.put("id",params[0]);
    }

    @Override
    public BaseResponse convertJsonToObject(String context) {
        // No fence data is expected back, so only the base response fields are mapped.
        BaseResponse response=gson.fromJson(context,BaseResponse.class);
        return response;
    }

    @Override
    public void request(Header[] headers) {
        asynPost(url,obdParams,headers);
    }
}
