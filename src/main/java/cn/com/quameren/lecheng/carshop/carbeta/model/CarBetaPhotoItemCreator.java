/*
 * Creator behind CarBetaPhotoItem.CREATOR, which CarBetaPhotoBean uses when it rebuilds its item
 * list; it hands each parcel to the item's Parcel constructor.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CarBetaPhotoItemCreator implements Parcelable.Creator<CarBetaPhotoItem> {
    @Override
    public CarBetaPhotoItem createFromParcel(Parcel source) {
        return new CarBetaPhotoItem(source);
    }

    @Override
    public CarBetaPhotoItem[] newArray(int size) {
        return new CarBetaPhotoItem[size];
    }
}
