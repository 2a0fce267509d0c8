/*
 * Lists the price brackets of the selected city, one row per time range with its price. The
 * adapter owns the priceItems list, other code fills it, and getView formats each item as "start -
 * end" plus the price followed by the rmb_metric string.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetCityPriceRequest;

import java.util.ArrayList;

class PriceListAdapter extends BaseAdapter {
    final OrderPriceActivity priceActivity;

    PriceListAdapter(OrderPriceActivity priceActivity) {
        this.priceActivity = priceActivity;
    }

	/**
	 * The list starts empty, so no rows show until something loads prices and refreshes the
	 * adapter.
	 */
	ArrayList<GetCityPriceRequest.PriceItemsBean> priceItems = new ArrayList<GetCityPriceRequest.PriceItemsBean>();

	public int getCount() {
		return priceItems.size();
	}

	public Object getItem(int arg0) {
		return priceItems.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int i, View convertView, ViewGroup viewgroup) {
		PriceListViewHolder viewHolder = null;
		if(convertView == null) {
			viewHolder = new PriceListViewHolder(this);
			convertView = LayoutInflater.from(priceActivity.context).inflate(R.layout.driver_price_listview_item, null);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_driver_price_value);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_driver_price_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PriceListViewHolder) convertView.getTag();
		}
		// Both ends are joined as given with " - ". A Tstart of 08:00 and a Tend of 22:00 show as
		// "08:00 - 22:00".
		viewHolder.timeText.setText(priceItems.get(i).Tstart + " - " + priceItems.get(i).Tend);
		// Price is joined to the unit string with no space, so a Price of 39 shows as 39 directly
		// followed by the rmb_metric text.
		viewHolder.priceText.setText(priceItems.get(i).Price + priceActivity.getString(R.string.rmb_metric));
		return convertView;
	}
}
