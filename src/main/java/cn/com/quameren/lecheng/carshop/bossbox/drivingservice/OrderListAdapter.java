/*
 * Shows the order history list, where each row shows driver name, order number, creation time and
 * status. The adapter owns the orders list, and other code fills it. getView styles a row one way
 * for status "0" (unpaid) and another way for every other status. It also attaches a
 * CallDriverClickListener to each row's phone icon, bound to that row's order.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.drivingservice.request.GetOrderListRequest.OrderInfoBean;

import java.util.ArrayList;

class OrderListAdapter extends BaseAdapter {
    final DriverServiceOrderActivity orderActivity;
    OrderListAdapter(DriverServiceOrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

	/**
	 * The list starts empty, and the adapter reads from it directly. Code that fills it has to
	 * refresh the adapter before the rows show.
	 */
	ArrayList<OrderInfoBean> orders = new ArrayList<OrderInfoBean>();

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int arg0) {
		return orders.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressWarnings("deprecation")
    public View getView(int i, View convertView, ViewGroup viewgroup) {
		OrderViewHolder viewHolder = null;
        // The order is captured once as final so that the call listener set at the end of getView
        // holds this row's bean.
        final OrderInfoBean bean = orders.get(i);
		// Child views are looked up only when a row is first inflated. Recycled rows get their
		// OrderViewHolder back from the view tag.
		if(convertView == null) {
			viewHolder = new OrderViewHolder(this);
			convertView = LayoutInflater.from(orderActivity.context).inflate(R.layout.order_listview_item, null);
			viewHolder.nameLabel = (TextView) convertView.findViewById(R.id.order_driver_name_label);
			viewHolder.userNameText = (TextView) convertView.findViewById(R.id.tv_order_driver_name);
			viewHolder.phoneLabel = (TextView) convertView.findViewById(R.id.order_driver_phone_label);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_order_status);
			viewHolder.actionText = (TextView) convertView.findViewById(R.id.tv_order_rate);
			viewHolder.priceLabel = (TextView) convertView.findViewById(R.id.order_total_price_label);
			viewHolder.orderIdText = (TextView) convertView.findViewById(R.id.tv_order_number);
			viewHolder.timeLabel = (TextView) convertView.findViewById(R.id.order_time_label);
			viewHolder.createdText = (TextView) convertView.findViewById(R.id.tv_order_start_time);
			viewHolder.distanceLabel = (TextView) convertView.findViewById(R.id.order_mileage_label);
			viewHolder.durationLabel = (TextView) convertView.findViewById(R.id.order_duration_label);
			viewHolder.amountLabel = (TextView) convertView.findViewById(R.id.order_money_label);
			viewHolder.remarkLabel = (TextView) convertView.findViewById(R.id.order_beizhu_label);
			viewHolder.phoneIcon = (ImageView) convertView.findViewById(R.id.tv_order_phone);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_order_item_container);
			viewHolder.topDivider = convertView.findViewById(R.id.order_top_dividing_line);
			viewHolder.bottomDivider = convertView.findViewById(R.id.order_bottom_dividing_line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderViewHolder) convertView.getTag();
		}

		// Only the first row hides its top divider. The next row's top line would otherwise double
		// the line under the header. Other rows must switch it back on, or a recycled first-row
		// view would stay without it.
		if (i == 0) {
            viewHolder.topDivider.setVisibility(View.GONE);
        } else {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
        }

		// A null or empty uName falls back to the notice_me string, so the name label is never
		// left blank.
		viewHolder.userNameText.setText(TextUtils.isEmpty(orders.get(i).uName) ? orderActivity.getString(R.string.notice_me) : orders.get(i).uName);
		viewHolder.orderIdText.setText(orders.get(i).orderId);
		viewHolder.createdText.setText(orders.get(i).created);
		// orderStatus is compared with equals on the field itself, so it must not be null. Only
		// the exact string "0" takes the unpaid branch.
		if (orders.get(i).orderStatus.equals("0")) {
			viewHolder.statusText.setText(orderActivity.getString(R.string.unpaid));
			// Unpaid rows show the action label and the phone icon and use the pending colours on
			// a white background.
			viewHolder.actionText.setVisibility(View.VISIBLE);
			viewHolder.nameLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.userNameText.setTextColor(orderActivity.getResources().getColor(R.color.pending_title_orange));
			viewHolder.phoneLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.statusText.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.priceLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.orderIdText.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.timeLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.createdText.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.distanceLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.durationLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.amountLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.remarkLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_pending_title_color));
			viewHolder.phoneIcon.setVisibility(View.VISIBLE);
			viewHolder.container.setBackgroundColor(Color.WHITE);
			viewHolder.topDivider.setBackgroundColor(orderActivity.getResources().getColor(R.color.order_divider_line_pending));
			viewHolder.bottomDivider.setBackgroundColor(orderActivity.getResources().getColor(R.color.order_divider_line_pending));
		} else {
			// Status "1" reads as finished. Every other value except "0", including unknown codes,
			// reads as cancelled.
			if (orders.get(i).orderStatus.equals("1")) {
                viewHolder.statusText.setText(orderActivity.getString(R.string.finished));
            } else {
                viewHolder.statusText.setText(orderActivity.getString(R.string.cancelled));
            }
			// This branch resets every view property that the unpaid branch changed. Any property
			// left out would carry unpaid styling over when a recycled row shows a closed order.
			viewHolder.actionText.setVisibility(View.GONE);
			viewHolder.nameLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.userNameText.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.phoneLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.statusText.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.priceLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.orderIdText.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.timeLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.createdText.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.distanceLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.durationLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.amountLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.remarkLabel.setTextColor(orderActivity.getResources().getColor(R.color.order_item_title_color));
			viewHolder.phoneIcon.setVisibility(View.GONE);
			viewHolder.container.setBackgroundColor(orderActivity.getResources().getColor(R.color.driver_service_white_color));
			viewHolder.topDivider.setBackgroundColor(orderActivity.getResources().getColor(R.color.driver_service_gray_light));
			viewHolder.bottomDivider.setBackgroundColor(orderActivity.getResources().getColor(R.color.driver_service_gray_light));
		}
		// A new listener is set on each bind and replaces the one from the row's earlier use. The
		// phone icon then always dials this row's order, although the icon can only be tapped on
		// unpaid rows, where it is visible.
		viewHolder.phoneIcon.setOnClickListener(new CallDriverClickListener(this, bean));
		return convertView;
	}
}
