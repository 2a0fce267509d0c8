/*
 * Base holder for every row type. It looks up the four text views once, when the row view is
 * created, and by default copies an item's four texts into them.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter;

import android.view.View;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;

class RowViewHolder {
    public int viewType;
    public TextView titleView;
    public TextView valueView;
    public TextView priceView;
    public TextView mileageView;

    final OilManagerListAdapter adapter;

    public RowViewHolder(OilManagerListAdapter adapter, View view, int position) {
        this.adapter = adapter;
        // The view type is fixed at creation from that position, and recycled views keep it.
        this.viewType = adapter.getItemViewType(position);
        titleView = (TextView) view.findViewById(R.id.title);
        valueView = (TextView) view.findViewById(R.id.value);
        priceView = (TextView) view.findViewById(R.id.price);
        mileageView = (TextView) view.findViewById(R.id.mileage);
    }

    /**
     * Month summary rows use this as it is; isFirst is ignored here.
     */
    public void bind(boolean isFirst, OilRecordItem item) {
        titleView.setText(item.titleText);
        valueView.setText(item.valueText);
        priceView.setText(item.priceText);
        mileageView.setText(item.mileageText);
    }
}
