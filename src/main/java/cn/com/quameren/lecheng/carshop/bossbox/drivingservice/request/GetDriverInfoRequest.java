/*
 * Fetches the comments on one driver, identified by ucode. compositeParams sets the query, and
 * request sends a GET with a JSON content-type header. convertJsonToObject wraps the reply in a
 * DriverInfoBeanList whatever its shape.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 司机评价列表请求；参数为司机编号ucode，服务器返回评价数组
 */
public class GetDriverInfoRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/comments";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        obdParams = new RequestParams();
        // Only params[0] is read; it is sent under the key ucode.
        obdParams.put("ucode", params[0]);
    }

    @Override
    public DriverInfoBeanList convertJsonToObject(String json) {
        DriverInfoBeanList infoList = new DriverInfoBeanList();
        // 成功时是数组；失败时是带message的对象
        if (json.startsWith("[")) {
            List<DriverInfoBean> infos = gson.fromJson(json, new TypeToken<List<DriverInfoBean>>() {
            }.getType());
            infoList.mLlist.addAll(infos);
        } else {
            // Replaces the fresh wrapper; because the class has a no-argument constructor, Gson
            // keeps the empty mLlist unless the object contains that key.
            infoList = gson.fromJson(json, DriverInfoBeanList.class);
        }
        return infoList;
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, obdParams, headers);
    }

    /**
     * 一条用户评价
     */
    public static class DriverInfoBean extends BaseResponse {
        /**
         * Create_time and Comment are kept as the server's strings; their names match the reply
         * keys exactly.
         */
        public String Create_time;
        public String Comment;
        /**
         * 评分（星）
         */
        public float Evaluate;
    }

    /**
     * 评价列表
     */
    public static class DriverInfoBeanList extends BaseResponse {
        /**
         * Starts empty and is filled only in the array branch of convertJsonToObject.
         */
        public ArrayList<DriverInfoBean> mLlist = new ArrayList<DriverInfoBean>();
    }
}
