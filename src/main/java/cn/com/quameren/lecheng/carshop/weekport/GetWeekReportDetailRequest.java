package cn.com.quameren.lecheng.carshop.weekport;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.ArrayList;

/**
 * Fetches the report of one week (args: year, week).
 */
public class GetWeekReportDetailRequest extends BaseRequest<GetWeekReportDetailRequest.WeekReportDetailBean> {

    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/weekReport/detail";
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[] {
                new BasicHeader("Content-Type", "application/json")
        };
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        // A new params object on each call, so earlier year and week values never carry over.
        obdParams = new RequestParams();
        // args must hold at least two values, year then week. Fewer throws
        // ArrayIndexOutOfBoundsException.
        obdParams.put("year", args[0]);
        obdParams.put("week", args[1]);
    }

    @Override
    public WeekReportDetailBean convertJsonToObject(String response) {
        return gson.fromJson(response, WeekReportDetailBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // obdParams stays null until compositeParams has run; this sends whatever the last call
        // stored.
        asynGet(url, obdParams, headers);
    }

    /**
     * startDate and endDate are "yyyyMMdd"; drivingTime is in minutes; the String arrays hold one
     * number per day (scores, mileages, fuels, drivingTimes) or per reading (voltageTrend);
     * voltageStatus 0 is normal.
     */
    public static class WeekReportDetailBean extends BaseResponse {
        public String year;
        public String week;
        public String startDate;
        public String endDate;
        public String avgScore;
        public String[] scores;
        public double mileage;
        public String[] mileages;
        public double totalFuel;
        public String[] fuels;
        public double fuelPer100km;
        public double miitFuelConsumption;
        public String fuelMoney;
        public double drivingTime;
        public String[] drivingTimes;
        public int voltageStatus;
        public String[] voltageTrend;
        /**
         * Gson leaves this null, not empty, when the JSON has no troubleCode.
         */
        public ArrayList<WeekReportTroubleCodeItemBean> troubleCode;
    }

    /**
     * A trouble code and how many times it was reported that week.
     */
    public static class WeekReportTroubleCodeItemBean {
        public String code;
        public String times;
    }
}
