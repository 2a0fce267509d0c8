/*
 * Carries the home-screen fields of a response, six strings plus a list of articles named text,
 * and turns them into a Parcel and back. Writing and reading follow the same order, strings first
 * and the list last. Adding a field means changing both methods at the same position, or every
 * later field is read from the wrong slot.
 */
package cn.com.quameren.lecheng.carshop.carbeta.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

import java.util.ArrayList;

public class CarBetaHomeBean extends BaseResponse implements Parcelable {

    public String id;
    public String dailyChart;
    public String chartText;
    public String newsText;
    public String labelAdd;
    public String newsTagging;

    public ArrayList<CarBetaArticle> text;

    public CarBetaHomeBean() {
    }

    protected CarBetaHomeBean(Parcel in) {
        id = in.readString();
        dailyChart = in.readString();
        chartText = in.readString();
        newsText = in.readString();
        labelAdd = in.readString();
        newsTagging = in.readString();
        text = in.createTypedArrayList(CarBetaArticle.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(dailyChart);
        dest.writeString(chartText);
        dest.writeString(newsText);
        dest.writeString(labelAdd);
        dest.writeString(newsTagging);
        // The list is read back with CarBetaArticle.CREATOR, so every element must be a
        // CarBetaArticle.
        dest.writeTypedList(text);
    }

    public static final Creator<CarBetaHomeBean> CREATOR = new CarBetaHomeBeanCreator();
}
