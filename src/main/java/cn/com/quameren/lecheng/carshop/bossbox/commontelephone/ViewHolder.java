/*
 * Caches the child views of one item_contact row so a recycled row can be rebound without
 * repeating findViewById; the adapter stores it as the row's tag.
 */
package cn.com.quameren.lecheng.carshop.bossbox.commontelephone;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class  ViewHolder {
    public RelativeLayout container;
    public Button button;
    public TextView nameText;
	public TextView numberText;
	public ImageView iconView;
	public TextView typeText;
	public TextView statusText;
	public TextView detailText;
	public TextView tagText;
	final CommonTelephoneAdapter owner;
	ViewHolder(CommonTelephoneAdapter owner) {
		this.owner = owner;
	}
}
