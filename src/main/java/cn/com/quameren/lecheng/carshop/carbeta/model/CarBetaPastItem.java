package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One past daily issue in the list; its id fetches the content.
 */
public class CarBetaPastItem implements Parcelable {

    public String id;
    public String title;
    public String description;
    public String imageUrl;

    public CarBetaPastItem() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CarBetaPastItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
    }

    public static final Creator<CarBetaPastItem> CREATOR = new PastItemCreator();
}
