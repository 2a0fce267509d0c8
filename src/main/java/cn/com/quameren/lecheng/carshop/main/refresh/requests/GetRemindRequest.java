/*
 * Gets driving reminders for a city. compositeParams puts the city name into cityName, and request
 * sends it as a GET to the drivingRemind endpoint, with null from compositeHead for headers.
 * convertJsonToObject parses the reply into the nested RemindBean tree. The params field is null
 * until compositeParams runs, and request passes it on unchanged.
 */
package cn.com.quameren.lecheng.carshop.main.refresh.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;

import java.util.ArrayList;

/**
 * 获取提醒信息
 */
public class GetRemindRequest extends BaseRequest<GetRemindRequest.RemindBean> {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/drivingRemind";
    private RequestParams mObdParams = null;

    @Override
    public Header[] compositeHead() {
        return null;
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // params[0] is the city name, and an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        mObdParams.put("cityName", params[0]);
    }

    @Override
    public RemindBean convertJsonToObject(String jsonString) {
        return gson.fromJson(jsonString, RemindBean.class);
    }

    @Override
    public void request(Header[] heads) {
        asynGet(URL, mObdParams, heads);
    }

    /**
     * Gson fills the nested weather and fuelPrice objects by field name. fuelPrice holds a count
     * string and a list with one type and price pair per entry.
     */
    public class RemindBean extends BaseResponse {

        public String cityName; // 查询的城市名称
        public String today; // 今天的星期
        public String limit; // 今天的限号
        public WeatherBean weather; // 天气信息
        public FuelPriceBean fuelPrice; // 油价信息

        public class WeatherBean extends BaseResponse {
            public String carWashIndex; // 洗车指数
        }

        public class FuelPriceBean extends BaseResponse {
            public String count;
            public ArrayList<FuelPriceItemBean> items;

            public class FuelPriceItemBean extends BaseResponse {
                public String type; // 类型
                public String price; // 所在类型的油价
            }
        }
    }
}
