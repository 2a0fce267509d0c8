package cn.com.quameren.lecheng.carshop.weekport;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

/**
 * Fetches one page of week reports (args: page index, page size). The parsed answer is also kept
 * in resultBean, where the list screen reads it.
 */
public class GetWeekReportListRequest extends BaseRequest<GetWeekReportListRequest.WeekReportListBean> {

    private static String url = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/weekReport";
    private RequestParams obdParams;

    public WeekReportListBean resultBean;

    @Override
    public Header[] compositeHead() {
        return new Header[] {
                new BasicHeader("Content-Type", "application/json")
        };
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        // A new params object on each call, so values from an earlier page never carry over.
        obdParams = new RequestParams();
        // args need two values, page index then page size. Fewer throws
        // ArrayIndexOutOfBoundsException.
        obdParams.put("pageIndex", args[0]);
        obdParams.put("pageSize", args[1]);
    }

    @Override
    public WeekReportListBean convertJsonToObject(String response) {
        // Overwritten on every parse, so resultBean holds the most recently parsed page.
        resultBean = gson.fromJson(response, WeekReportListBean.class);
        return resultBean;
    }

    @Override
    public void request(Header[] headers) {
        asynGet(url, obdParams, headers);
    }

    /**
     * total counts all reports, not only this page.
     */
    public static class WeekReportListBean extends BaseResponse {
        public int total;
        public List<WeekReportListItemBean> reports;
    }

    /**
     * One week; startDate and endDate are "yyyyMMdd". Two items are equal when year and week are.
     */
    public static class WeekReportListItemBean {
        public String year;
        public String week;
        public String startDate;
        public String endDate;
        public String avgScore;
        public double mileage;
        public double totalFuel;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof WeekReportListItemBean)) {
                return false;
            }
            WeekReportListItemBean other = (WeekReportListItemBean) o;
            // String.valueOf turns null into "null", so two items with a null year compare equal
            // instead of throwing.
            return String.valueOf(year).equals(String.valueOf(other.year))
                    && String.valueOf(week).equals(String.valueOf(other.week));
        }

        @Override
        public int hashCode() {
            // Consistent with equals, since concatenation also renders null as "null". The ':'
            // keeps year 1 week 23 apart from year 12 week 3 ("1:23" vs "12:3").
            return (year + ":" + week).hashCode();
        }
    }
}
