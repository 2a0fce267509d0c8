/*
 * GET request for one page of messages in a category. compositeParams stores page index, page size
 * and category, and request sends them to the category message URL. convertJsonToObject parses the
 * reply into a bean with paging totals and a list of message items.
 */
package cn.com.quameren.lecheng.carshop.message.center.request;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

public class GetCategoryMessageRequest extends BaseRequest {

    /**
     * Read from ApiUrls once, when the class is initialized.
     */
    private static String url = ApiUrls.categoryMessageUrl;
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        return new Header[] {
                new BasicHeader("Content-Type", "application/json"),
        };
    }

    @Override
    public void compositeParams(String... args) {
        super.compositeParams(args);
        obdParams = new RequestParams();
        // Needs at least three arguments in the order pageIndex, pageSize, category; fewer throw
        // ArrayIndexOutOfBoundsException.
        obdParams.put("pageIndex", args[0]);
        obdParams.put("pageSize", args[1]);
        obdParams.put("category", args[2]);
    }

    @Override
    public CategoryMessageBean convertJsonToObject(String response) {
        return gson.fromJson(response, CategoryMessageBean.class);
    }

    @Override
    public void request(Header[] headers) {
        // obdParams is only set in compositeParams, so that must be called before request.
        asynGet(url, obdParams, headers);
    }

    public static class CategoryMessageBean extends BaseResponse {
        public String totalCount;
        public String totalPage;
        public String page;
        public String count;
        public String category;
        /**
         * Gson fills this from the reply's items array; the paging fields are kept as strings.
         */
        public List<CategoryMessageItems> items;
    }

    public static class CategoryMessageItems extends BaseResponse {
        public String id;
        public String content;
        public String status;
        public String receivedTime;
        public String subType;
        public String url;
        public String address;

        @Override
        public boolean equals(Object o) {
            // Equality compares ids only, e.g. two items with the same id but different content
            // are equal; a null argument or null id throws NullPointerException, and another type
            // throws ClassCastException.
            return id.equals(((CategoryMessageItems) o).id);
        }
    }

}
