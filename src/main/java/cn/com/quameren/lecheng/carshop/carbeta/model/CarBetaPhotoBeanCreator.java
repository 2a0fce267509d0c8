/*
 * Creator behind CarBetaPhotoBean.CREATOR. createFromParcel rebuilds the bean through its Parcel
 * constructor, and newArray returns an array of the given size with every slot null.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CarBetaPhotoBeanCreator implements Parcelable.Creator<CarBetaPhotoBean> {
    @Override
    public CarBetaPhotoBean createFromParcel(Parcel source) {
        return new CarBetaPhotoBean(source);
    }

    @Override
    public CarBetaPhotoBean[] newArray(int size) {
        return new CarBetaPhotoBean[size];
    }
}
