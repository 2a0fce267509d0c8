/*
 * Fetches a user's combined record with a GET to user/info, sending userId as the only parameter.
 * The reply is parsed into PrivateInfoBean, which holds the LoginStatusBean vehicle and user
 * objects together. compositeParams must run before request so that the parameters exist.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean.UserInfo;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean.VehicleInfo;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

public class GetPrivateInfoRequest extends BaseRequest {

    private RequestParams mObdParams;

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/user/info";

    /**
     * 必须初始化对请求的头部添加一些关键参数
     */
    @Override
    public Header[] compositeHead() {
        Header[] headers = new Header[]{new BasicHeader("Content-Type", "application/json")};
        return headers;
    }


    /**
     * 建立请求参数
     */
    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // Only params[0] is used, and any further values are ignored. An empty array throws
        // ArrayIndexOutOfBoundsException.
        mObdParams.put("userId", params[0]);
    }

    /**
     * 解析网络返回的JSON
     */
    @Override
    public PrivateInfoBean convertJsonToObject(String responseString) {
        return gson.fromJson(responseString, PrivateInfoBean.class);
    }

    /**
     * 发起一个network请求
     */
    @Override
    public void request(Header[] headers) {
        // mObdParams is still null here if compositeParams has not run.
        asynGet(URL, mObdParams, headers);
    }

    /**
     * Gson leaves vehicle or user null when the reply lacks that key, so callers should check both
     * before use.
     */
    public class PrivateInfoBean extends BaseResponse {

        public VehicleInfo vehicle;
        public UserInfo user;

    }
}
