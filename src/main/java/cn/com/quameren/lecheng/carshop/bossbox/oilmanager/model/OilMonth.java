/*
 * One month within OilYear's monthItems. The month totals are strings, and dayItems holds that
 * month's OilDayItem entries; Gson leaves dayItems null if the key is absent.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OilMonth {
    @SerializedName("month")
	public String month;
    @SerializedName("costMonth")
	public String costMonth;
    @SerializedName("volumeMonth")
	public String volumeMonth;
    @SerializedName("dayItems")
	public List<OilDayItem> dayItems;
}
