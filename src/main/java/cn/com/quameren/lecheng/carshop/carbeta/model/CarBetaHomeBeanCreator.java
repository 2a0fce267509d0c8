/*
 * Creator behind CarBetaHomeBean.CREATOR; it rebuilds a bean through the bean's Parcel constructor
 * and allocates arrays of the requested size.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CarBetaHomeBeanCreator implements Parcelable.Creator<CarBetaHomeBean> {
    @Override
    public CarBetaHomeBean createFromParcel(Parcel source) {
        return new CarBetaHomeBean(source);
    }

    @Override
    public CarBetaHomeBean[] newArray(int size) {
        return new CarBetaHomeBean[size];
    }
}
