/*
 * Rebuilds a DiagEntrys from a Parcel in the field order DiagEntrys.writeToParcel writes: four
 * strings, then the fault-code array; newArray serves Parcelable array reads.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.DiagEntrys;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.ScanItems;

/**
 * DiagEntrys 类的Creator。
 */
final class DiagEntrysCreator implements Parcelable.Creator<DiagEntrys> {

    @Override
    public DiagEntrys createFromParcel(Parcel source) {
        DiagEntrys entry = new DiagEntrys();
        // 读取顺序：name, deviceId, count, time, 然后是故障码数组
        entry.name = source.readString();
        entry.deviceId = source.readString();
        entry.count = source.readString();
        entry.time = source.readString();
        Parcelable[] parcelArr = source.readParcelableArray(ScanItems.class.getClassLoader());
        // The Parcelable[] is copied into a ScanItems[] and wrapped as a fixed-size list, so
        // adding to or removing from items later throws UnsupportedOperationException; the writer
        // sends an empty array for null items, so parcelArr.length has an array to read.
        entry.items = Arrays.asList(Arrays.asList(parcelArr).toArray(new ScanItems[parcelArr.length]));
        return entry;
    }

    @Override
    public DiagEntrys[] newArray(int size) {
        return new DiagEntrys[size];
    }

}
