/*
 * Holds one page of past items, with its paging values as strings, and is Parcelable so it can be
 * passed between Android components. Fields are read back in the order writeToParcel writes them:
 * count, page, totalPages, totalCount, then items.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import java.util.ArrayList;

public class CarBetaPastBean extends BaseResponse implements Parcelable {

    public String count;
    public String page;
    public String totalPages;
    public String totalCount;

    public ArrayList<CarBetaPastItem> items;

    public CarBetaPastBean() {
    }

    protected CarBetaPastBean(Parcel in) {
        count = in.readString();
        page = in.readString();
        totalPages = in.readString();
        totalCount = in.readString();
        // Each element is rebuilt with CarBetaPastItem.CREATOR; a null list comes back as null.
        items = in.createTypedArrayList(CarBetaPastItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeString(page);
        dest.writeString(totalPages);
        dest.writeString(totalCount);
        dest.writeTypedList(items);
    }

    public static final Creator<CarBetaPastBean> CREATOR = new CarBetaPastBeanCreator();
}
