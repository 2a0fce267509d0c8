/*
 * Holds one page of articles from a response, with its four paging values kept as strings, and
 * lets that page travel between Android components as a Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and the article list comes last. Adding a
 * field means changing both methods at the same position.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import java.util.ArrayList;

public class CarBetaCollectedArticlesBean extends BaseResponse implements Parcelable {

    public String count;
    public String page;
    public String totalPages;
    public String totalCount;

    public ArrayList<CarBetaArticle> items;

    public CarBetaCollectedArticlesBean() {
    }

    protected CarBetaCollectedArticlesBean(Parcel in) {
        count = in.readString();
        page = in.readString();
        totalPages = in.readString();
        totalCount = in.readString();
        // A list that was written as null comes back as null, not as an empty list.
        items = in.createTypedArrayList(CarBetaArticle.CREATOR);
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

    public static final Creator<CarBetaCollectedArticlesBean> CREATOR = new CarBetaCollectedArticlesBeanCreator();
}
