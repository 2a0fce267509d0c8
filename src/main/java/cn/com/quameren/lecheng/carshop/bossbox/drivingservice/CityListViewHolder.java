/*
 * Holds one city row's name label and checkbox, found once when the row is inflated, so
 * CityListAdapter.getView can rebind a recycled row without searching its views again.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.widget.CheckBox;
import android.widget.TextView;

class CityListViewHolder {
    final CityListAdapter adapter;

	CityListViewHolder(CityListAdapter cityListAdapter) {
        this.adapter = cityListAdapter;
    }

	TextView nameText;
	CheckBox checkBox;
}
