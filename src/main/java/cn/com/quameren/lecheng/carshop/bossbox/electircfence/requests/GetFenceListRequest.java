/*
 * Fetches the electronic fence list with a GET to the fence-list URL and turns the JSON reply into
 * a FenceListBean, which holds a count and a list of FenceItem records. compositeHead supplies a
 * JSON content-type header. request sends obdParams together with those headers.
 * convertJsonToObject parses the reply body with the inherited gson instance.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence.requests;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

/**
 * 电子围栏列表请求
 */
public class GetFenceListRequest extends BaseRequest<GetFenceListRequest.FenceListBean> {
    private static String url = ApiUrls.GET_FENCE_LIST;
    private RequestParams obdParams;

    @Override
    public Header[] compositeHead() {
        Header[] headers = new Header[]{
                new BasicHeader("Content-Type", "application/json"),
        };
        return headers;
    }

    @Override
    public void compositeParams(String... params) {
    }

    @Override
    public FenceListBean convertJsonToObject(String context) {
        // Gson fills the public fields whose names match keys in the JSON. Keys missing from the
        // reply leave the matching String fields null, and a missing "items" key leaves the list
        // null.
        FenceListBean fenceItemList = gson.fromJson(context, FenceListBean.class);
        return fenceItemList;
    }

    @Override
    public void request(Header[] headers) {
        asynGet(url, obdParams, headers);
    }


    /**
     * 电子围栏信息实体类
     */

    public static class FenceItem extends BaseResponse {

        public FenceItem() {
        }

        /**
         * Builds a fence record by hand; every value, including radius and coordinates, is kept as
         * a String exactly as given.
         */
        public FenceItem(String id, String name, String address, String radius, String remind, String lat, String lng, String created) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.radius = radius;
            this.remind = remind;
            this.lat = lat;
            this.lng = lng;
            this.created = created;
        }

        /**
         * 电子围栏ID
         */
        public String id;

        /**
         * 电子围栏名字
         */
        public String name;

        /**
         * 电子围栏位置
         */
        public String address;

        /**
         * 电子围栏半径
         */
        public String radius;

        /**
         * 电子围栏车辆出围提醒
         */
        public String remind;

        /**
         * 电子围栏GPS纬度
         */
        public String lat;

        /**
         * 电子围栏GPS经度
         */
        public String lng;

        /**
         * 电子围栏创建时间
         */
        public String created;
    }


    /**
     * 电子围栏列表实体类
     */

    public static class FenceListBean extends BaseResponse {

        /**
         * Gson uses this no-arg constructor, so field initializers run and selectedPosition starts
         * at -1 unless the JSON carries that key.
         */
        public FenceListBean() {

        }

        /**
         * 电子围栏个数
         */
        public String count;

        /**
         * 电子围栏实体集合
         */
        public List<FenceItem> items;

        /**
         * Only records an index into items; the method does not check its range against the list.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        /**
         * Starts at -1, which is outside every valid index into items, so it means no selected
         * item until setSelectedPosition is called.
         */
        public int selectedPosition = -1;
    }
}
