/*
 * Carries one past-article entry as four strings and lets Android write it to a Parcel and rebuild
 * it, keeping the write and read order identical.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarBetaPastArticleBean implements Parcelable {

    public String id;
    public String dailyChart;
    public String articleTitle;
    public String created;

    /**
     * Used by the framework to recreate beans from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<CarBetaPastArticleBean> CREATOR = new Parcelable.Creator<CarBetaPastArticleBean>() {
        @Override
        public CarBetaPastArticleBean createFromParcel(Parcel source) {
            return new CarBetaPastArticleBean(source);
        }

        @Override
        public CarBetaPastArticleBean[] newArray(int size) {
            return new CarBetaPastArticleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly. Otherwise, for example,
        // dailyChart would be read into id.
        dest.writeString(this.id);
        dest.writeString(this.dailyChart);
        dest.writeString(this.articleTitle);
        dest.writeString(this.created);
    }

    public CarBetaPastArticleBean() {
    }

    /**
     * Reads the four strings back in the order writeToParcel wrote them; null values survive the
     * round trip.
     */
    protected CarBetaPastArticleBean(Parcel in) {
        this.id = in.readString();
        this.dailyChart = in.readString();
        this.articleTitle = in.readString();
        this.created = in.readString();
    }
}
