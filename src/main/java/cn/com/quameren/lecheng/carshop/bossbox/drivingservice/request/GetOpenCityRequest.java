/*
 * Fetches the cities where the driving service is open with a parameterless GET and wraps the
 * reply in an OpenCityBeanList. convertJsonToObject copies an array reply into mList and parses
 * any other reply as the wrapper object.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 代驾已开通城市列表请求；服务器返回城市数组
 */
public class GetOpenCityRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/openCity";

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public OpenCityBeanList convertJsonToObject(String json) {
        OpenCityBeanList cityList = new OpenCityBeanList();
        // 成功时是数组；失败时是带message的对象
        if (json.startsWith("[")) {
            // The type comes from OpenCityListTypeToken; its getType must describe a list of
            // OpenCityBean, since the parsed value is assigned to List<OpenCityBean>.
            List<OpenCityBean> cities = gson.fromJson(json, new OpenCityListTypeToken(this).getType());
            cityList.mList.addAll(cities);
        } else {
            // Gson uses the no-argument constructor here, so mList stays empty unless the object
            // has an mList key.
            cityList = gson.fromJson(json, OpenCityBeanList.class);
        }
        return cityList;
    }

    @Override
    public void request(Header[] headers) {
        asynGet(URL, null, headers);
    }

    /**
     * 已开通城市
     */
    public static class OpenCityBean extends BaseResponse {
        /**
         * 城市名称，例如"北京市"
         */
        public String name;
    }

    /**
     * 已开通城市列表
     */
    public static class OpenCityBeanList extends BaseResponse {
        /**
         * Filled only by the array branch; it stays empty for an error object without that key.
         */
        public ArrayList<OpenCityBean> mList = new ArrayList<OpenCityBean>();
    }
}
