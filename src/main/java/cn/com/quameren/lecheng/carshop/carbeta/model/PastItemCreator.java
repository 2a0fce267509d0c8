/*
 * Rebuilds CarBetaPastItem objects from a Parcel through their Parcel constructor, and allocates
 * arrays of them for typed list and array reads.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PastItemCreator implements Parcelable.Creator<CarBetaPastItem> {
    @Override
    public CarBetaPastItem createFromParcel(Parcel source) {
        return new CarBetaPastItem(source);
    }

    @Override
    public CarBetaPastItem[] newArray(int size) {
        return new CarBetaPastItem[size];
    }
}
