/*
 * Parcelable.Creator for MainActivityBean. createFromParcel and newArray delegate to helpers that
 * call the bean's Parcel constructor or allocate an array of the requested size whose entries
 * start as null.
 */
package cn.com.quameren.lecheng.carshop.main.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MainActivityBeanCreator implements
		Parcelable.Creator<MainActivityBean> {
	public MainActivityBean createBean(Parcel source) {
		return new MainActivityBean(source);
	}

	public MainActivityBean[] newBeanArray(int size) {
		return new MainActivityBean[size];
	}

	@Override
	public MainActivityBean createFromParcel(Parcel source) {
		return createBean(source);
	}

	@Override
	public MainActivityBean[] newArray(int size) {
		return newBeanArray(size);
	}
}
