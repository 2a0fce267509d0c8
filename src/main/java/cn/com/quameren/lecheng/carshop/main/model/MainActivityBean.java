/*
 * Main-screen configuration item holding an image URL, a link, a name and an id, made Parcelable
 * so it can travel in Intents and Bundles. The Parcel constructor reads the four strings in the
 * order writeToParcel writes them, and CREATOR uses MainActivityBeanCreator.
 */
package cn.com.quameren.lecheng.carshop.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * 主界面配置数据
 */
public class MainActivityBean extends BaseResponse implements Parcelable {

	/**
	 * 图片地址
	 */
	public String imgUrl;

	/**
	 * 链接地址
	 */
	public String linked;

	public String name;

	public String id;

	public MainActivityBean() {
	}

	/**
	 * The read order must match writeToParcel; reordering either side puts values into the wrong
	 * fields.
	 */
	protected MainActivityBean(Parcel in) {
		imgUrl = in.readString();
		linked = in.readString();
		name = in.readString();
		id = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(imgUrl);
		dest.writeString(linked);
		dest.writeString(name);
		dest.writeString(id);
	}

	public static final Parcelable.Creator<MainActivityBean> CREATOR = new MainActivityBeanCreator();
}
