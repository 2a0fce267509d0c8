/*
 * Holds one price row's time-range label and price label, found once on inflation, for reuse by
 * PriceListAdapter.getView.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.widget.TextView;

class PriceListViewHolder {
    final PriceListAdapter adapter;

	PriceListViewHolder(PriceListAdapter priceListAdapter) {
        this.adapter = priceListAdapter;
    }

	TextView timeText;
	TextView priceText;
}
