/*
 * Parcelable factory for CarBetaCollectedArticlesBean: createFromParcel calls the bean's protected
 * Parcel constructor, which it can reach because both classes share a package.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CarBetaCollectedArticlesBeanCreator implements Parcelable.Creator<CarBetaCollectedArticlesBean> {
    @Override
    public CarBetaCollectedArticlesBean createFromParcel(Parcel source) {
        return new CarBetaCollectedArticlesBean(source);
    }

    @Override
    public CarBetaCollectedArticlesBean[] newArray(int size) {
        return new CarBetaCollectedArticlesBean[size];
    }
}
