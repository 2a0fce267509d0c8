/*
 * Rebuilds CarBetaArticle objects from a Parcel by handing the parcel to their Parcel constructor,
 * and allocates typed arrays of them.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ArticleItemCreator implements Parcelable.Creator<CarBetaArticle> {
    @Override
    public CarBetaArticle createFromParcel(Parcel source) {
        return new CarBetaArticle(source);
    }

    @Override
    public CarBetaArticle[] newArray(int size) {
        return new CarBetaArticle[size];
    }
}
