/*
 * Adds an electronic fence by POSTing the fence's fields to the add-fence URL with a JSON
 * content-type header. compositeParams must run before request, because request sends whatever
 * obdParams holds at that moment. convertJsonToObject reads the reply as a FenceItem.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 添加电子围栏请求
 */
public class PostAddFenceRequest extends BaseRequest<BaseResponse> {
    private static String url = ApiUrls.ADD_FENCE;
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
        // A new RequestParams on each call stops values from an earlier call from carrying over.
        obdParams = new RequestParams();
        // Arguments are positional: name, radius, remind, lat, lng, address. Fewer than six
        // strings throws ArrayIndexOutOfBoundsException.
        obdParams.put("name", params[0]);
        obdParams.put("radius", params[1]);
        obdParams.put("remind",params[2]);
        obdParams.put("lat",params[3]);
        obdParams.put("lng",params[4]);
        obdParams.put("address",params[5]);
    }

    @Override
    public BaseResponse convertJsonToObject(String context) {
        // The reply is parsed as a FenceItem but typed as BaseResponse, so callers must cast it to
        // read the new fence's id or other fields.
        BaseResponse response=gson.fromJson(context,GetFenceListRequest.FenceItem.class);
        return response;
    }

    @Override
    public void request(Header[] headers) {
        asynPost(url,obdParams,headers);
    }
}
