/*
 * Rebuilds an AcceTestBean from a Parcel by reading eight string fields in a fixed order, and
 * creates typed arrays of the bean. The two Parcelable.Creator overrides only delegate to these
 * typed helpers.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.os.Parcel;
import android.os.Parcelable;

final class AcceTestBeanCreator implements Parcelable.Creator {
    public AcceTestBean createBean(Parcel parcel) {
        AcceTestBean temp = new AcceTestBean();
        // Parcel reads are positional, so these eight reads must follow exactly the order in which
        // the bean was written.
        temp.speed = parcel.readString();
        temp.status = parcel.readString();
        temp.startTime = parcel.readString();
        temp.endTime = parcel.readString();
        temp.speedList = parcel.readString();
        temp.acceList = parcel.readString();
        temp.speedInterval = parcel.readString();
        temp.timeConsuming = parcel.readString();
        return temp;
    }

    public AcceTestBean[] newBeanArray(int size) {
        return new AcceTestBean[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBeanArray(size);
    }
}
