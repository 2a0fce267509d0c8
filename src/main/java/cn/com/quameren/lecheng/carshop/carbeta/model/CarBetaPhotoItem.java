/*
 * One photo entry, an id and a list of image strings, that Gson fills from the JSON keys id and
 * img. It is Parcelable so it can be passed between components.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CarBetaPhotoItem implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("img")
    public ArrayList<String> img;

    public CarBetaPhotoItem() {
    }

    protected CarBetaPhotoItem(Parcel in) {
        id = in.readString();
        // The image list is read as plain strings from the same position where writeStringList put
        // it.
        img = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeStringList(img);
    }

    public static final Creator<CarBetaPhotoItem> CREATOR = new CarBetaPhotoItemCreator();

    @Override
    public String toString() {
        return "CarBetaPhotoItem{id='" + this.id + '\'' + ", img=" + this.img + '}';
    }
}
