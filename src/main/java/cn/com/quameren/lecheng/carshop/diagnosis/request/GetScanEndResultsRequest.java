/*
 * Fetches the latest diagnosis scan by imei and parses the JSON into ScanEndResultsBean, whose
 * realtime and full parts each list diagnosed systems (DiagEntrys) with their fault codes
 * (ScanItems). convertJsonToObject calls sortEntrys right after Gson parsing, so every bean
 * returned by this request has its three derived lists filled. The Parcelable writers send null
 * lists as empty arrays and null parts through writeParcelable.
 */
package cn.com.quameren.lecheng.carshop.diagnosis.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.quameren.lecheng.carshop.util.ApiUrls;
import cn.com.quameren.lecheng.carshop.util.network.BaseRequest;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取最近一次诊断扫描的结果：实时诊断(realtime)和全车扫描(full)两部分，按imei查询。
 */
public class GetScanEndResultsRequest extends BaseRequest<GetScanEndResultsRequest.ScanEndResultsBean> {

    private String URL = ApiUrls.BASE_URL + "/xcgj-app-ws/ws/0.1/diagnosis/scan/result";
    private RequestParams mObdParams;

    /**
     * 扫描结果。realtime和full来自服务器，errorList、riskList、fineList在解析后由sortEntrys分出。
     */
    public static class ScanEndResultsBean extends BaseResponse implements Parcelable {
        public static final Parcelable.Creator<ScanEndResultsBean> CREATOR = new ScanEndResultsBeanCreator();

        public RealTime realtime;
        public Full full;
        // 实时诊断中有故障码的系统
        public List<DiagEntrys> errorList = new ArrayList<DiagEntrys>();
        // 有故障码的系统：全车扫描的在前，实时诊断的在后
        public List<DiagEntrys> riskList = new ArrayList<DiagEntrys>();
        // 全车扫描中没有故障码的系统
        public List<DiagEntrys> fineList = new ArrayList<DiagEntrys>();

        /**
         * 按故障数(count)把两部分的系统分到三个列表里。
         */
        void sortEntrys() {
            // New lists on each call, so calling sortEntrys again does not duplicate entries and
            // lists handed out earlier stay unchanged.
            errorList = new ArrayList<DiagEntrys>();
            riskList = new ArrayList<DiagEntrys>();
            fineList = new ArrayList<DiagEntrys>();
            if (full != null && full.diagEntrys != null) {
                for (DiagEntrys entry : full.diagEntrys) {
                    // getCount parses count, so a non-numeric count throws NumberFormatException
                    // here.
                    if (entry.getCount() > 0) {
                        riskList.add(entry);
                    } else {
                        fineList.add(entry);
                    }
                }
            }
            // Real-time systems with no faults are dropped; they go into none of the lists.
            if (realtime != null && realtime.diagEntrys != null) {
                for (DiagEntrys entry : realtime.diagEntrys) {
                    if (entry.getCount() > 0) {
                        errorList.add(entry);
                    }
                }
            }
            // Example: full has A(count 2) and B(0), realtime has C(3) and D(0); the result is
            // riskList = [A, C], errorList = [C], fineList = [B], and D is in no list.
            riskList.addAll(errorList);
        }

        /**
         * 是否做过诊断：全车扫描或实时诊断有一个为"1"。
         */
        public boolean hasDiaged() {
            // hasDiag is compared as the string "1"; a null part, a null value or any other value
            // counts as not diagnosed.
            return (full != null && "1".equals(full.hasDiag))
                    || (realtime != null && "1".equals(realtime.hasDiag));
        }

        /**
         * 故障码总数，即riskList中各系统count之和。
         */
        public int getErrorCount() {
            int count = 0;
            // riskList already holds errorList, so each faulty real-time system is counted once;
            // with the example in sortEntrys the result is 2 + 3 = 5.
            for (DiagEntrys entry : riskList) {
                count += entry.getCount();
            }
            return count;
        }

        /**
         * 所有系统中最晚的诊断时间(毫秒字符串)，没有时返回null。
         */
        public String getLastTime() {
            String lastTime = null;
            // Times are compared as long numbers, not as strings, so "999" is earlier than "1000";
            // a non-numeric time throws NumberFormatException.
            List<DiagEntrys> all = new ArrayList<DiagEntrys>();
            if (full != null && full.diagEntrys != null) {
                all.addAll(full.diagEntrys);
            }
            if (realtime != null && realtime.diagEntrys != null) {
                all.addAll(realtime.diagEntrys);
            }
            for (DiagEntrys entry : all) {
                // Null or empty times are skipped, so with none left the method returns null; on a
                // tie the strict > keeps the first entry, and full entries come before realtime
                // ones.
                if (!TextUtils.isEmpty(entry.time)
                        && (lastTime == null || Long.parseLong(entry.time) > Long.parseLong(lastTime))) {
                    lastTime = entry.time;
                }
            }
            return lastTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // 写入顺序与ScanEndResultsBeanCreator的读取顺序一致
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // realtime and full may be null; writeParcelable writes a null marker for them.
            dest.writeParcelable(realtime, flags);
            dest.writeParcelable(full, flags);
            // The derived lists are written along with the raw parts, each null list as an empty
            // array.
            dest.writeParcelableArray(DiagEntrys.toArray(errorList), flags);
            dest.writeParcelableArray(DiagEntrys.toArray(riskList), flags);
            dest.writeParcelableArray(DiagEntrys.toArray(fineList), flags);
        }
    }

    /**
     * 实时诊断部分。
     */
    public static class RealTime implements Parcelable {
        public static final Parcelable.Creator<RealTime> CREATOR = new RealTimeCreator();

        public String hasDiag;
        public String diagEntryCount;
        public List<DiagEntrys> diagEntrys;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hasDiag);
            dest.writeString(diagEntryCount);
            // A null diagEntrys goes out as an empty array.
            dest.writeParcelableArray(DiagEntrys.toArray(diagEntrys), flags);
        }
    }

    /**
     * 全车扫描部分。
     */
    public static class Full implements Parcelable {
        public static final Parcelable.Creator<Full> CREATOR = new FullCreator();

        public String hasDiag;
        public String diagEntryCount;
        public List<DiagEntrys> diagEntrys;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hasDiag);
            dest.writeString(diagEntryCount);
            // A null diagEntrys goes out as an empty array.
            dest.writeParcelableArray(DiagEntrys.toArray(diagEntrys), flags);
        }
    }

    /**
     * 一个被诊断的系统(设备)：名称、设备编号、故障数、诊断时间和故障码列表。
     */
    public static class DiagEntrys implements Parcelable {
        public static final Parcelable.Creator<DiagEntrys> CREATOR = new DiagEntrysCreator();

        public String name;
        public String deviceId;
        public String count;
        public String time;
        public List<ScanItems> items;

        // count为空时按0算
        int getCount() {
            // Parsed as a decimal int, e.g. "3" gives 3; a non-numeric or out-of-range value
            // throws NumberFormatException.
            return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        }

        // null列表写成空数组，读取方总能得到一个列表
        static DiagEntrys[] toArray(List<DiagEntrys> list) {
            return list == null ? new DiagEntrys[0] : list.toArray(new DiagEntrys[list.size()]);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // 写入顺序与DiagEntrysCreator的读取顺序一致
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(deviceId);
            dest.writeString(count);
            dest.writeString(time);
            // Same null-to-empty-array rule as toArray; DiagEntrysCreator reads parcelArr.length,
            // so it needs an array here.
            dest.writeParcelableArray(items == null ? new ScanItems[0] : items.toArray(new ScanItems[items.size()]), flags);
        }
    }

    /**
     * 一个故障码。
     */
    public static class ScanItems implements Parcelable {
        public static final Parcelable.Creator<ScanItems> CREATOR = new ScanItemsCreator();

        public String name;
        public String id;
        public String code;
        public String desc;

        @Override
        public int describeContents() {
            return 0;
        }

        // 写入顺序与ScanItemsCreator的读取顺序一致
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(id);
            dest.writeString(code);
            dest.writeString(desc);
        }
    }

    @Override
    public Header[] compositeHead() {
        return new Header[] { new BasicHeader("Content-Type", "application/json") };
    }

    @Override
    public void compositeParams(String... params) {
        super.compositeParams(params);
        mObdParams = new RequestParams();
        // imei is the only parameter; compositeParams must be called before request.
        mObdParams.put("imei", params[0]);
    }

    @Override
    public ScanEndResultsBean convertJsonToObject(String jsonString) {
        // Gson returns null for empty input, and then bean.sortEntrys() throws
        // NullPointerException.
        ScanEndResultsBean bean = gson.fromJson(jsonString, ScanEndResultsBean.class);
        bean.sortEntrys();
        return bean;
    }

    @Override
    public void request(Header[] heads) {
        asynGet(URL, mObdParams, heads);
    }
}
