/*
 * Updates a single profile field with a POST to the user endpoint and reads the reply as a plain
 * BaseResponse. The caller supplies the user id, a field name and that field's value, and
 * compositeParams must run before request.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

public class SetPersonInfoRequest extends BaseRequest {

    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/user";
    private RequestParams mObdParams;

    /**
     * 必须初始化对请求的头部添加一些关键参数
     */
    @Override
    public Header[] compositeHead() {
        Header[] headers = new Header[]{
                new BasicHeader("Content-Type", "application/json")
        };
        return headers;
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        mObdParams.put("userId", params[0]);
        // The key name comes from the caller. For example ("7","k","v") sends userId=7 and k=v.
        // Passing fewer than three values throws ArrayIndexOutOfBoundsException, and any extras
        // are ignored.
        mObdParams.put(params[1], params[2]);
    }
    /**
     * 解析网络返回的JSON
     */
    @Override
    public BaseResponse convertJsonToObject(String responseString) {
        // Gson keeps only what BaseResponse declares from the reply.
        BaseResponse baseResponse = gson.fromJson(responseString, BaseResponse.class);
        return baseResponse;
    }

    /**
     * 发起一个network请求
     */
    @Override
    public void request(Header[] headers) {
        asynPost(URL, mObdParams, headers);
    }
}
