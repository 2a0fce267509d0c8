/*
 * Sends an asynchronous GET to ApiUrls.MY_PECCANCY_URL with a single "status" parameter and a JSON
 * Content-Type header, then parses the reply with Gson into PeccancyDetailBean. compositeParams
 * must run before request, because request sends the obdParams that compositeParams creates. The
 * nested beans map JSON keys to public fields by name.
 */
package cn.com.quameren.lecheng.carshop.bossbox;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import cn.com.quameren.util.LogUtil;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class GetMyPeccancyRequest extends BaseRequest {

    private final static String TAG = "GetMyPeccancyRequest";

    private static String url = ApiUrls.MY_PECCANCY_URL;
    private RequestParams obdParams;//http请求参数


    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        obdParams = new RequestParams();
        // Needs at least one argument; calling with none throws ArrayIndexOutOfBoundsException,
        // and a null args[0] is passed into the params unchanged.
        obdParams.put("status",args[0]);
    }

    @Override
    public Header[] compositeHead() {
        LogUtil.info(TAG, "compositeHead");
        Header[] headers = new Header[]{
                new BasicHeader("Content-Type", "application/json")
        };
        return headers;
    }

    @Override
    public void request(Header[] headers) {
        LogUtil.info(TAG, "request");
        asynGet(url, obdParams, headers);
    }

    /**
     * 把Json串转换成java对象
     *
     * @return PeccancyDetailBean
     */
    @Override
    public PeccancyDetailBean convertJsonToObject(String rawData) {
        // Field names in the beans must match the JSON keys exactly, or Gson leaves those fields
        // null.
        return gson.fromJson(rawData, PeccancyDetailBean.class);
    }


    /**
     * response返回结果区域
     */

    public static class PeccancyDetailBean extends BaseResponse {
        /**
         * count arrives as a string, and item holds one entry per violation.
         */
        public String count;
        public List<PeccancyDetailItem> item;
    }

    public static class PeccancyDetailItem extends BaseResponse {
        public String status;
        public String score;
        public String money;
        public String time;
        public String reason;
        /**
         * The coordinates are kept as strings, so readers must parse them before using them as
         * numbers.
         */
        public String lng;
        public String lat;
        public String location;
    }


}
