/*
 * Rebuilds a Full object from a Parcel by reading two strings and then an array of DiagEntrys, in
 * that order. The writing side must write the same fields in the same order.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.DiagEntrys;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.Full;

/**
 * Full 类的Creator。
 * 
 * 
 */
final class FullCreator implements Parcelable.Creator<Full> {

    @Override
    public Full createFromParcel(Parcel source) {
        Full gnsefb = new Full();
        gnsefb.hasDiag = source.readString();
        gnsefb.diagEntryCount = source.readString();
         Parcelable[] parcelArr = source.readParcelableArray(DiagEntrys.class.getClassLoader());
         // The untyped Parcelable array is copied into a DiagEntrys array of the same length and
         // wrapped by Arrays.asList, which gives a fixed-size list. Every element must be a
         // DiagEntrys, or the copy throws ArrayStoreException.
         gnsefb.diagEntrys = Arrays.asList(Arrays.asList(parcelArr).toArray(new DiagEntrys[parcelArr.length]));
        return gnsefb;
    }

    @Override
    public Full[] newArray(int size) {
        return new Full[size];
    }

}
