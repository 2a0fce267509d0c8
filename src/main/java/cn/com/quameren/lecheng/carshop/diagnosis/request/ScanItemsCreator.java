/*
 * Rebuilds a ScanItems object from four strings read in order: name, id, code and desc.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.ScanItems;

final class ScanItemsCreator implements Parcelable.Creator<ScanItems> {

    @Override
    public ScanItems createFromParcel(Parcel source) {
        ScanItems gnsesi = new ScanItems();
        // The writer must write these four strings in exactly this order. Because all four fields
        // are strings, swapping two would silently swap the values.
        gnsesi.name = source.readString();
        gnsesi.id = (source.readString());
        gnsesi.code = (source.readString());
        gnsesi.desc = (source.readString());
        return gnsesi;
    }

    @Override
    public ScanItems[] newArray(int size) {
        return new ScanItems[size];
    }

}
