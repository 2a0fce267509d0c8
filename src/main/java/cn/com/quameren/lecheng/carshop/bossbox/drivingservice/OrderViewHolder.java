/*
 * Holds references to one order row's views together with the OrderListAdapter that created it.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of an order row.
 */
class OrderViewHolder {
    /**
     * Set once at construction; the view fields below start null and are assigned by the code that
     * inflates the row.
     */
    final OrderListAdapter adapter;

	OrderViewHolder(OrderListAdapter orderListAdapter) {
        this.adapter = orderListAdapter;
    }

	TextView nameLabel;
	TextView userNameText;
	TextView phoneLabel;
	TextView statusText;
	TextView actionText;
	TextView priceLabel;
	TextView orderIdText;
	TextView timeLabel;
	TextView createdText;
	TextView distanceLabel;
	TextView durationLabel;
	TextView amountLabel;
	TextView remarkLabel;
	ImageView phoneIcon;
	LinearLayout container;
	View topDivider;
	View bottomDivider;
}
