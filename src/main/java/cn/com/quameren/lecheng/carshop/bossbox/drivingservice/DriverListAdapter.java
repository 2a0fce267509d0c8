/*
 * Builds the rows of the nearby-driver list on the main driving-service screen. Each row shows the
 * driver's name, trip count, years of driving, distance, capped star rating, avatar, and a
 * working-or-free badge. Rows read DriverServiceMainActivity.drivers directly and load avatars
 * with the activity's shared imageLoader. Because rows are recycled, getView sets every field on
 * each call.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.LogUtil;
import cn.com.quameren.util.NumberFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

class DriverListAdapter extends BaseAdapter {
    final DriverServiceMainActivity mainActivity;

	DriverListAdapter(DriverServiceMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

	/**
	 * The count and the rows both come from the activity's drivers list.
	 */
	public int getCount() {
	    // This writes the size to the debug log on every call. The list framework calls getCount
	    // often, so the log entry shows up many times per screen update.
	    LogUtil.debug("size:"+mainActivity.drivers.size());
		return mainActivity.drivers.size();
	}

	public Object getItem(int i) {
		return mainActivity.drivers.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	/**
	 * Views are looked up only for a new row. Every later call gets the DriverListViewHolder back
	 * from the view tag.
	 */
	public View getView(int i, View convertView, ViewGroup parent) {
		DriverListViewHolder holder = null;
		if(convertView == null) {
			holder = new DriverListViewHolder(this);
			convertView = LayoutInflater.from(mainActivity.context).inflate(R.layout.driver_item_view, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_item_driver_name);
			holder.tripCountText = (TextView) convertView.findViewById(R.id.tv_item_trip_count);
			holder.drivingYearsText = (TextView) convertView.findViewById(R.id.tv_item_driving_years);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_item_driver_status);
			holder.distanceText = (TextView) convertView.findViewById(R.id.tv_item_distance);
			holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.iv_driver_avatar);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_item_ratings);
			convertView.setTag(holder);
		} else {
			holder = (DriverListViewHolder) convertView.getTag();
		}
		holder.nameText.setText(mainActivity.drivers.get(i).name);
		// Trip count and driving age are built by joining resource strings around the raw values.
		// For example, cishu "12" sits between move_to and time.
		holder.tripCountText.setText(mainActivity.getString(R.string.move_to) + mainActivity.drivers.get(i).cishu + mainActivity.getString(R.string.time));
		holder.drivingYearsText.setText(mainActivity.getString(R.string.driving_age) + mainActivity.drivers.get(i).jialin + mainActivity.getString(R.string.year));
		// juli must be a numeric string. Double.parseDouble throws NumberFormatException on
		// non-numeric text, and NullPointerException on null, which would stop this row from
		// binding.
		String s = NumberFormatUtil.formatDistance(Double.parseDouble(mainActivity.drivers.get(i).juli));
		holder.distanceText.setText(s + mainActivity.getString(R.string.kilometer));
		// Ratings above 5 are cut down to 5, so a xinji of 7 shows five stars. Values of 5 or less
		// pass through unchanged.
		holder.ratingBar.setRating(mainActivity.drivers.get(i).xinji>5?5:mainActivity.drivers.get(i).xinji);
		// An empty pic shows the default avatar, so a recycled row drops the image of the driver
		// it held before, and a load still under way for that row is cancelled.
		if (!TextUtils.isEmpty(mainActivity.drivers.get(i).pic)) {
            // With a picture address, the image loader fetches the picture into the recycled
            // avatar view with the app's default display options.
            mainActivity.imageLoader.displayImage(mainActivity.drivers.get(i).pic, holder.avatarImage, MainApplication.defaultOptions);
        } else {
            mainActivity.imageLoader.cancelDisplayTask(holder.avatarImage);
            holder.avatarImage.setImageResource(R.drawable.driver_info_default_avatar);
        }
		// The working test is contains, so any state text that includes the working string gets
		// the red running badge. Every other state, including an empty one, gets the green free
		// badge.
		if (mainActivity.drivers.get(i).state.contains(mainActivity.getString(R.string.driver_state_working))) {
			holder.statusText.setText(mainActivity.getString(R.string.orders_running_status));
			holder.statusText.setBackgroundColor(mainActivity.getResources().getColor(R.color.report_red));
		} else {
			holder.statusText.setText(mainActivity.getString(R.string.leisure));
			holder.statusText.setBackgroundColor(mainActivity.getResources().getColor(R.color.standard_ui_green));
		}
		return convertView;
	}

}
