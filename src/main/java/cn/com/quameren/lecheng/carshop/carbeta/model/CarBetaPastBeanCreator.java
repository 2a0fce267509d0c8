/*
 * Creator behind CarBetaPastBean.CREATOR; it passes each parcel to the bean's protected Parcel
 * constructor and sizes arrays for Android's typed array reads.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CarBetaPastBeanCreator implements Parcelable.Creator<CarBetaPastBean> {
    @Override
    public CarBetaPastBean createFromParcel(Parcel source) {
        return new CarBetaPastBean(source);
    }

    @Override
    public CarBetaPastBean[] newArray(int size) {
        return new CarBetaPastBean[size];
    }
}
