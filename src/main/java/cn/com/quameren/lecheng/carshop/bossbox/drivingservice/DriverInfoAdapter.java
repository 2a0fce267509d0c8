/*
 * Lists the reviews of one driver, showing a date, a comment and a star rating for each. The
 * adapter keeps no list of its own. The count and every row read driverInfoActivity.driverInfos
 * directly, so a change to that list shows on screen once the adapter is told the data changed.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;

class DriverInfoAdapter extends BaseAdapter {
    final DriverServiceDriverInfoActivity driverInfoActivity;

	DriverInfoAdapter(DriverServiceDriverInfoActivity driverInfoActivity) {
        this.driverInfoActivity = driverInfoActivity;
    }

	/**
	 * The size is read on every call. If the activity replaces or clears driverInfos, the row
	 * count follows with no copy to keep in step.
	 */
	public int getCount() {
		return driverInfoActivity.driverInfos.size();
	}

	public Object getItem(int i) {
		return driverInfoActivity.driverInfos.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	/**
	 * Views are inflated and looked up only for a new row. A recycled row gets its
	 * DriverInfoViewHolder back from the view tag and then has all three fields set again.
	 */
	public View getView(int i, View convertView, ViewGroup parent) {
		DriverInfoViewHolder holder = null;
		if(convertView == null) {
			holder = new DriverInfoViewHolder(this);
			convertView = LayoutInflater.from(driverInfoActivity.context).inflate(R.layout.driver_info_listitem, null);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_driver_date);
			holder.commentText = (TextView) convertView.findViewById(R.id.tv_driver_comment);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_driver_click);
			convertView.setTag(holder);
		} else {
			holder = (DriverInfoViewHolder) convertView.getTag();
		}
		holder.dateText.setText(driverInfoActivity.driverInfos.get(i).Create_time);
		holder.commentText.setText(driverInfoActivity.driverInfos.get(i).Comment);
		// Evaluate goes straight to setRating. How it is clamped or rounded depends on the
		// RatingBar's star count and step size in the layout.
		holder.ratingBar.setRating(driverInfoActivity.driverInfos.get(i).Evaluate);
		return convertView;
	}
}
