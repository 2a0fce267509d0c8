/*
 * Caches the views of one message list row so that getView can reuse a recycled row through its
 * tag instead of finding each view again.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MessageItemHolder{
	final MessageListAdapter adapter;
	MessageItemHolder(MessageListAdapter adapter){
		this.adapter = adapter;
	}
	public TextView titleText, contentText, timeText;
	public ImageView iconView;
	public ImageView badgeView;
	public ImageView checkBox;
	public View topSpace, topDivider, bottomSpace, bottomDivider;
}
