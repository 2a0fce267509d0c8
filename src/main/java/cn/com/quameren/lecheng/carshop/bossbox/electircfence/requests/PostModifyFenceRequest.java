/*
 * Updates an existing electronic fence by POSTing its id and new values to the modify-fence URL
 * with a JSON content-type header. compositeParams fills obdParams and must run before request
 * sends it. The reply is read as a plain BaseResponse.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 修改电子围栏信息的请求
 */
public class PostModifyFenceRequest extends BaseRequest<BaseResponse> {
    private static String url = ApiUrls.MODIFY_FENCE;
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
        // Rebuilt on each call, so no values from a previous call remain.
        obdParams=new RequestParams();
        // The order is id, name, radius, remind, lat, lng, address. This is the add request's
        // order shifted by one, with id first, so seven strings are needed or
        // ArrayIndexOutOfBoundsException is thrown.
        obdParams.put("id",params[0]);
        obdParams.put("name",params[1]);
        obdParams.put("radius",params[2]);
        obdParams.put("remind",params[3]);
        obdParams.put("lat",params[4]);
        obdParams.put("lng",params[5]);
        obdParams.put("address",params[6]);
    }

    @Override
    public BaseResponse convertJsonToObject(String context) {
        // Only the base response fields are mapped; the updated fence is not read back from the
        // reply.
        BaseResponse response=gson.fromJson(context,BaseResponse.class);
        return response;
    }

    @Override
    public void request(Header[] headers) {
        asynPost(url,obdParams,headers);
    }
}
