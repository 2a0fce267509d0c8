/*
 * Holds one fault light's name, image address, display form, property and meaning. It passes
 * between Android components as a Parcelable by writing the five strings in field order and
 * reading them back in that same order.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个故障灯：名称、图片地址、显示形式、属性和释义
 */
public class ErrorLightDetailBean implements Parcelable {
    public String name;
    public String image;
    /**
     * 显示形式
     */
    public String showForm;
    /**
     * 属性
     */
    public String property;
    /**
     * 释义
     */
    public String paraphrase;

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no special contents flag is reported.
        return 0;
    }

    /**
     * 写入顺序必须与CREATOR的读取顺序一致
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(showForm);
        dest.writeString(property);
        dest.writeString(paraphrase);
    }

    public static final Creator<ErrorLightDetailBean> CREATOR = new Creator<ErrorLightDetailBean>() {
        @Override
        public ErrorLightDetailBean createFromParcel(Parcel source) {
            // Each readString consumes the next written value, so swapping two of these lines
            // would, for example, put the image address into name.
            ErrorLightDetailBean bean = new ErrorLightDetailBean();
            bean.name = source.readString();
            bean.image = source.readString();
            bean.showForm = source.readString();
            bean.property = source.readString();
            bean.paraphrase = source.readString();
            return bean;
        }

        @Override
        public ErrorLightDetailBean[] newArray(int size) {
            return new ErrorLightDetailBean[size];
        }
    };
}
