/*
 * Rebuilds a RealTime object from a Parcel by reading hasDiag, diagEntryCount and then a
 * DiagEntrys array. This is the same layout Full uses, so the writer must follow that order.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.DiagEntrys;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.RealTime;

final class RealTimeCreator implements Parcelable.Creator<RealTime> {

    @Override
    public RealTime createFromParcel(Parcel source) {
        RealTime gnsesh = new RealTime();
        gnsesh.hasDiag = (source.readString());
        gnsesh.diagEntryCount = (source.readString());
        Parcelable[] parcelArr = source.readParcelableArray(DiagEntrys.class.getClassLoader());
        // The copy into DiagEntrys[] fixes the element type. Arrays.asList then wraps it, so the
        // list can't grow or shrink, and adding to or removing from it throws.
        gnsesh.diagEntrys = Arrays.asList(Arrays.asList(parcelArr).toArray(new DiagEntrys[parcelArr.length]));
        return gnsesh;
    }

    @Override
    public RealTime[] newArray(int size) {
        return new RealTime[size];
    }

}
