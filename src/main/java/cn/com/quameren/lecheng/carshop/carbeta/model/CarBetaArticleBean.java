/*
 * Carries one article's six string fields and lets Android flatten them into a Parcel and rebuild
 * them. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarBetaArticleBean implements Parcelable {
    public String articleTitleId;
    public String articleTitle;
    public String articleText;
    public String articleUrl;
    public String articlePic;
    public String created;

    /**
     * The framework uses this to rebuild beans from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<CarBetaArticleBean> CREATOR = new Parcelable.Creator<CarBetaArticleBean>() {
        @Override
        public CarBetaArticleBean createFromParcel(Parcel source) {
            return new CarBetaArticleBean(source);
        }

        @Override
        public CarBetaArticleBean[] newArray(int size) {
            return new CarBetaArticleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and the Parcel constructor reads them back in
        // exactly this order. Adding or moving a field means changing both places, or values land
        // in the wrong fields.
        dest.writeString(this.articleTitleId);
        dest.writeString(this.articleTitle);
        dest.writeString(this.articleText);
        dest.writeString(this.articleUrl);
        dest.writeString(this.articlePic);
        dest.writeString(this.created);
    }

    public CarBetaArticleBean() {
    }

    /**
     * Rebuilds a bean from data written by writeToParcel. writeString/readString carry nulls, so
     * unset fields come back as null.
     */
    protected CarBetaArticleBean(Parcel in) {
        this.articleTitleId = in.readString();
        this.articleTitle = in.readString();
        this.articleText = in.readString();
        this.articleUrl = in.readString();
        this.articlePic = in.readString();
        this.created = in.readString();
    }
}
