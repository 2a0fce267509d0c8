/*
 * Fetches nearby drivers with a parameterless GET and wraps the reply in a DriverList. Array
 * replies are copied into mList, and any other reply is parsed as the wrapper itself. Each
 * DriverListBean is Parcelable so it can be handed between screens, and its writeToParcel and
 * CREATOR must list the fields in the same order.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 附近代驾司机列表请求；位置由公共请求头lon/lat带上，服务器返回司机数组
 */
public class GetDriverListRequest extends BaseRequest {
    private static final String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/driver/list";

    @Override
    public Header[] compositeHead() {
        return new Header[]{new BasicHeader("Content-Type", "application/json")};
    }

    @Override
    public DriverList convertJsonToObject(String json) {
        DriverList driverList = new DriverList();
        // 成功时是数组；失败时是带message的对象
        if (json.startsWith("[")) {
            List<DriverListBean> drivers = gson.fromJson(json, new TypeToken<List<DriverListBean>>() {
            }.getType());
            driverList.mList.addAll(drivers);
        } else {
            driverList = gson.fromJson(json, DriverList.class);
        }
        return driverList;
    }

    @Override
    public void request(Header[] headers) {
        // No query parameters are sent; null is passed in their place.
        asynGet(URL, null, headers);
    }

    /**
     * 司机列表
     */
    public static class DriverList extends BaseResponse {
        /**
         * Starts empty and is filled in the array branch of convertJsonToObject.
         */
        public ArrayList<DriverListBean> mList = new ArrayList<DriverListBean>();
    }

    /**
     * 代驾司机，经Intent的"driver_bean"传给详情和下单页面
     */
    public static class DriverListBean extends BaseResponse implements Parcelable {
        /**
         * 司机编号
         */
        public String ucode;
        public String name;
        public String phone;
        /**
         * 头像地址
         */
        public String pic;
        /**
         * 状态文字，以字符串label_on_line、driver_state_working或offline的文字开头
         */
        public String state;
        /**
         * 星级
         */
        public float xinji;
        /**
         * 代驾次数
         */
        public String cishu;
        /**
         * 驾龄（年）
         */
        public String jialin;
        /**
         * 距离（公里）
         */
        public String juli;
        /**
         * 好评率
         */
        public String goodrate;
        /**
         * Coordinates are kept as strings, exactly as the server sends them.
         */
        public String lat;
        public String lng;

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and a float, with no file
            // descriptors.
            return 0;
        }

        /**
         * 写入顺序必须与CREATOR的读取顺序一致
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the twelve fields declared in this class are written; anything inherited from
            // BaseResponse does not survive the round trip.
            dest.writeString(ucode);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(pic);
            dest.writeString(state);
            // xinji is the one float among the strings; writing it at another position would make
            // the reader take string data as a float and shift every later field.
            dest.writeFloat(xinji);
            dest.writeString(cishu);
            dest.writeString(jialin);
            dest.writeString(juli);
            dest.writeString(goodrate);
            dest.writeString(lat);
            dest.writeString(lng);
        }

        public static final Creator<DriverListBean> CREATOR = new Creator<DriverListBean>() {
            @Override
            public DriverListBean createFromParcel(Parcel source) {
                // Reads back in writeToParcel's order: ucode, name, phone, pic, state, xinji,
                // cishu, jialin, juli, goodrate, lat, lng.
                DriverListBean bean = new DriverListBean();
                bean.ucode = source.readString();
                bean.name = source.readString();
                bean.phone = source.readString();
                bean.pic = source.readString();
                bean.state = source.readString();
                bean.xinji = source.readFloat();
                bean.cishu = source.readString();
                bean.jialin = source.readString();
                bean.juli = source.readString();
                bean.goodrate = source.readString();
                bean.lat = source.readString();
                bean.lng = source.readString();
                return bean;
            }

            @Override
            public DriverListBean[] newArray(int size) {
                // Required by Parcelable.Creator for arrays of beans; the array's elements start
                // null.
                return new DriverListBean[size];
            }
        };
    }
}
