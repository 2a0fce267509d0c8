/*
 * Feeds the open-city list on the price screen, with one name and one checkbox per city. The
 * adapter owns the cities list, and other code fills it. getView ticks a row when its city name
 * contains the price activity's current city, so the ticks follow that city and not any tap
 * history.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetOpenCityRequest;

import java.util.ArrayList;

class CityListAdapter extends BaseAdapter {
    final OrderPriceActivity priceActivity;

    CityListAdapter(OrderPriceActivity priceActivity) {
        this.priceActivity = priceActivity;
    }

	/**
	 * The list starts empty, so the adapter shows no rows until something adds cities and the list
	 * is refreshed.
	 */
	ArrayList<GetOpenCityRequest.OpenCityBean> cities = new ArrayList<GetOpenCityRequest.OpenCityBean>();

	public int getCount() {
		return cities.size();
	}

	public Object getItem(int arg0) {
		return cities.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * A row is inflated and its children are looked up only when no recycled view is given. A
	 * recycled view instead gives back the holder that was stored in its tag.
	 */
	public View getView(int i, View convertView, ViewGroup viewgroup) {
		CityListViewHolder viewHolder = null;
		if(convertView == null) {
			viewHolder = new CityListViewHolder(this);
			convertView = LayoutInflater.from(priceActivity.context).inflate(R.layout.city_listview_item, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_open_city_name);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_open_city_select);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityListViewHolder) convertView.getTag();
		}
		viewHolder.nameText.setText(cities.get(i).name);
		// The match is a substring test on the name, not equality. A city stored as a short name
		// still ticks a row whose full name contains it.
		if (cities.get(i).name.contains(priceActivity.city)) {
		    viewHolder.checkBox.setChecked(true);
		} else {
		    // Both branches set the checkbox. Without the explicit false, a recycled row would
		    // keep the tick from the city it showed before.
		    viewHolder.checkBox.setChecked(false);
		}
		return convertView;
	}
}
