/*
 * Builds and sends a paged GET for an error-light list, then turns the JSON reply into an
 * ErrorLightListBean. compositeParams must run before request, because request sends whatever
 * obdParams holds at that moment. convertJsonToObject then replaces blank paging fields with
 * defaults.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.presenter;

import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightListBean;
import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import java.util.ArrayList;

import org.apache.http.Header;

public class GetErrorLightListRequest extends BaseRequest {
    private static final String TAG = "GetErrorLightListRequest";
    private static final String URL = ApiUrls.errorLightListUrl;
    /**
     * Set only by compositeParams, so it stays null until that method has run.
     */
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[0];
    }

    @Override
    public void compositeParams(String... param) {
        // param needs at least three entries, in the order type, pageIndex, pageSize. With fewer,
        // the indexing below throws ArrayIndexOutOfBoundsException. Each call builds a new set
        // that replaces the previous one.
        super.compositeParams(param);
        obdParams = new RequestParams();
        obdParams.put("type", param[0]);
        obdParams.put("pageIndex", param[1]);
        obdParams.put("pageSize", param[2]);
    }

    @Override
    public ErrorLightListBean convertJsonToObject(String response) {
        ErrorLightListBean errorLightListBean = gson.fromJson(response, ErrorLightListBean.class);
        if (errorLightListBean != null) {
            // A null or empty counter becomes "0", and a null items becomes an empty list, so
            // readers of the bean need no null checks on these fields. A null bean, which Gson
            // returns for empty input, is passed back unchanged.
            if (TextUtils.isEmpty(errorLightListBean.count)) {
                errorLightListBean.count = "0";
            }
            if (TextUtils.isEmpty(errorLightListBean.page)) {
                errorLightListBean.page = "0";
            }
            if (TextUtils.isEmpty(errorLightListBean.totalCount)) {
                errorLightListBean.totalCount = "0";
            }
            if (TextUtils.isEmpty(errorLightListBean.totalPage)) {
                errorLightListBean.totalPage = "0";
            }
            if (errorLightListBean.items == null) {
                errorLightListBean.items = new ArrayList<>();
            }
        }

        return errorLightListBean;
    }

    @Override
    public void request(Header[] head) {
        asynGet(URL, obdParams, head);
    }
}
