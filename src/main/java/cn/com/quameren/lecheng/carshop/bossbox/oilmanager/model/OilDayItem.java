/*
 * One day's refuel entry as Gson maps it. All five fields are strings, read from JSON keys of the
 * same name.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model;

import com.google.gson.annotations.SerializedName;

public class OilDayItem {
	@SerializedName("id")
	public String id;
	@SerializedName("date")
	public String date;
	@SerializedName("price")
	public String price;
	@SerializedName("cost")
	public String cost;
	@SerializedName("volume")
	public String volume;
}
