/*
 * Holds one acceleration test result as strings and writes it to an Android Parcel so it can be
 * carried between screens. writeToParcel writes all eight fields in declaration order.
 */
package cn.com.quameren.lecheng.carshop.bossbox.accetest;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * 一次加速测试：目标速度、状态、起止时间（毫秒数字符串）、速度和加速度采样（逗号分隔）及耗时（秒）。
 * 经Intent的"result"传给结果页面。
 */
public class AcceTestBean extends BaseResponse implements Parcelable {
    /**
     * 目标速度："60"、"80"或"100"
     */
    public String speed;
    /**
     * 测试状态，例如"0"空闲、"101"进行中、"203"完成
     */
    public String status;
    public String startTime;
    public String endTime;
    public String speedList;
    public String acceList;
    public String speedInterval;
    public String timeConsuming;

    /**
     * Android looks up this static field to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new AcceTestBeanCreator();

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contains no file descriptors.
        return 0;
    }

    /**
     * 写入顺序必须与AcceTestBeanCreator.createBean的读取顺序一致
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(speed);
        dest.writeString(status);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(speedList);
        dest.writeString(acceList);
        dest.writeString(speedInterval);
        dest.writeString(timeConsuming);
    }
}
