/*
 * Holds one page of photo items, with paging strings and a separate picCount, and can be written
 * to and read from a Parcel. Reads mirror writeToParcel exactly, so picCount must stay between
 * totalCount and the items list in both methods.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import java.util.ArrayList;

public class CarBetaPhotoBean extends BaseResponse implements Parcelable {

    public String count;
    public String page;
    public String totalPages;
    public String totalCount;
    public String picCount;

    public ArrayList<CarBetaPhotoItem> items;

    public CarBetaPhotoBean() {
    }

    protected CarBetaPhotoBean(Parcel in) {
        count = in.readString();
        page = in.readString();
        totalPages = in.readString();
        totalCount = in.readString();
        picCount = in.readString();
        // Elements come back through CarBetaPhotoItem.CREATOR; a list written as null is read back
        // as null.
        items = in.createTypedArrayList(CarBetaPhotoItem.CREATOR);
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
        dest.writeString(picCount);
        dest.writeTypedList(items);
    }

    public static final Creator<CarBetaPhotoBean> CREATOR = new CarBetaPhotoBeanCreator();
}
