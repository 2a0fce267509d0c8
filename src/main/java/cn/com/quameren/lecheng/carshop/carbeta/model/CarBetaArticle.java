package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One article: title and picture for the lists, url for the page shown in the app and articleUrl
 * as the link that is shared.
 */
public class CarBetaArticle implements Parcelable {

    public String id;
    public String title;
    public String imageUrl;
    public String url;
    public String articleUrl;

    public CarBetaArticle() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CarBetaArticle(Parcel in) {
        id = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        url = in.readString();
        articleUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor: a field added or moved in only one
        // place shifts every later field by one on read.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(url);
        dest.writeString(articleUrl);
    }

    /**
     * Android looks up this exact public static final field named CREATOR; renaming it breaks
     * unparceling.
     */
    public static final Creator<CarBetaArticle> CREATOR = new ArticleItemCreator();
}
