/*
 * Builds a paged, location-based oil station query and turns its JSON reply into typed beans. The
 * caller passes five string values to compositeParams in a fixed order, and these become the query
 * parameters. request then sends them as an asynchronous GET to the station list URL with a JSON
 * content-type header. The reply is parsed with the inherited gson into OilStationListBean, whose
 * items are OilStationItems that can move between screens as Parcelables through
 * OilStationItemsCreator.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilstation;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;
import cn.com.quameren.util.LogUtil;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.List;

public class GeOilStationListRequest extends BaseRequest {
    private static final String TAG = "GetOilStationListRequest";

    private static String url = ApiUrls.OIL_STATION_LIST_URL;

    private RequestParams obdParams;

    public GeOilStationListRequest() {
    }

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    /**
     * Expects at least five values, in order range, longitude, latitude, page size and page index;
     * fewer throw ArrayIndexOutOfBoundsException. obdParams is rebuilt on each call, so one
     * request object serves every page.
     */
    @Override
    public void compositeParams(String... paramValues) {
        super.compositeParams(paramValues);
        obdParams = new RequestParams();
        obdParams.put("range", paramValues[0]);
        obdParams.put("lng", paramValues[1]);
        obdParams.put("lat", paramValues[2]);
        obdParams.put("pageSize", paramValues[3]);
        obdParams.put("pageIndex", paramValues[4]);
    }

    @Override
    public OilStationListBean convertJsonToObject(String responseBody) {
        return gson.fromJson(responseBody, OilStationListBean.class);
    }

    /**
     * Depends on compositeParams having run first, since obdParams is only assigned there.
     */
    @Override
    public void request(Header[] headers) {
        LogUtil.log(TAG, "request");
        asynGet(url, obdParams, headers);
    }


    /**
     * Every paging field arrives as text, so callers parse totalPage and page themselves.
     */
    public static class OilStationListBean extends BaseResponse {

        public String totalPage;

        public String count;

        public List<OilStationItems> items;

        public String totalCount;

        public String page;

    }

    /**
     * mapabcx is read as the longitude and mapabcy as the latitude by the map screen and the
     * navigation bundles.
     */
    public static class OilStationItems extends BaseResponse implements Parcelable {

        public String id;
        public String address;
        public String name;
        public String mapabcx;
        public String mapabcy;
        public String distance;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match the read order in OilStationItemsCreator.createItem, or
         * values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(address);
            dest.writeString(name);
            dest.writeString(mapabcx);
            dest.writeString(mapabcy);
            dest.writeString(distance);
        }

        public static final Creator<OilStationItems> CREATOR = new OilStationItemsCreator();
    }

}
