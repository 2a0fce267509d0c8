/*
 * Holds one review row's date label, comment label and rating bar, found once when the row is
 * inflated, so DriverInfoAdapter.getView can rebind a recycled row.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.widget.RatingBar;
import android.widget.TextView;

class DriverInfoViewHolder {
    final DriverInfoAdapter adapter;

	DriverInfoViewHolder(DriverInfoAdapter driverInfoAdapter) {
        this.adapter = driverInfoAdapter;
    }

	TextView dateText;
	RatingBar ratingBar;
	TextView commentText;
}
