/*
 * Rebuilds a ScanEndResultsBean from a Parcel in a fixed order: the RealTime and Full parcelables
 * first, then three DiagEntrys arrays for the error, risk and fine lists. Each read simply takes
 * the next value in the Parcel, so the writing side must use exactly this order or the lists end
 * up swapped or unreadable.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.DiagEntrys;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.Full;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.RealTime;
import cn.com.quameren.lecheng.carshop.diagnosis.request.GetScanEndResultsRequest.ScanEndResultsBean;

final class ScanEndResultsBeanCreator implements Parcelable.Creator<ScanEndResultsBean> {

    @Override
    public ScanEndResultsBean createFromParcel(Parcel source) {
        
        ScanEndResultsBean ser = new ScanEndResultsBean();
        // Each nested parcelable is read with the class loader of its own class, so the Parcel can
        // resolve that class's CREATOR.
        ser.realtime = (RealTime) source.readParcelable(RealTime.class.getClassLoader());
        ser.full = (Full) source.readParcelable(Full.class.getClassLoader());
        
        // Each of the three arrays is copied into a DiagEntrys[] of the same length and wrapped as
        // a fixed-size list. The pattern is repeated in order for the error, risk and fine lists.
        Parcelable[] errorParcelArr = source.readParcelableArray(DiagEntrys.class.getClassLoader());
        ser.errorList = Arrays.asList(Arrays.asList(errorParcelArr).toArray(
                new DiagEntrys[errorParcelArr.length]));
        
        Parcelable[] riskParcelArr = source.readParcelableArray(DiagEntrys.class.getClassLoader());
        ser.riskList = Arrays.asList(Arrays.asList(riskParcelArr).toArray(
                new DiagEntrys[riskParcelArr.length]));
        
        Parcelable[] fineParcelArr = source.readParcelableArray(DiagEntrys.class.getClassLoader());
        ser.fineList = Arrays.asList(Arrays.asList(fineParcelArr).toArray(
                new DiagEntrys[fineParcelArr.length]));
        return ser;
    }

    @Override
    public ScanEndResultsBean[] newArray(int size) {
        return new ScanEndResultsBean[size];
    }

}
