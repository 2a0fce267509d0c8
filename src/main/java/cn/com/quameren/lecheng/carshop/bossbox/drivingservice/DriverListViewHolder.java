/*
 * Holds the child views of one driver row, found once when the row is inflated, so
 * DriverListAdapter.getView can rebind recycled rows without searching the layout for the name,
 * trip, age, distance, status, avatar and rating views again.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.widget.RatingBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class DriverListViewHolder {
    final DriverListAdapter adapter;

	DriverListViewHolder(DriverListAdapter driverListAdapter) {
        this.adapter = driverListAdapter;
    }

	TextView nameText;
	TextView tripCountText;
	TextView drivingYearsText;
	TextView distanceText;
	TextView statusText;
	CircleImageView avatarImage;
	RatingBar ratingBar;
}
