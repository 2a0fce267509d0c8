/*
 * Holder for a single day's row. It fills the four texts itself, appending the adapter's liter
 * unit to the volume, and shows or hides the footer according to the adapter-wide showFooter flag.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter;

import android.view.View;

import cn.com.quameren.lecheng.carshop.R;

/**
 * 月度列表-每天的记录
 */
class DayViewHolder extends RowViewHolder {
    public View footerView;

    public DayViewHolder(OilManagerListAdapter adapter, View view, int position) {
        super(adapter, view, position);
        footerView = view.findViewById(R.id.item_footer);
    }

    @Override
    public void bind(boolean isFirst, OilRecordItem item) {
        titleView.setText(item.titleText);
        valueView.setText(item.valueText + adapter.literUnit);
        priceView.setText(item.priceText);
        mileageView.setText(item.mileageText);
        if (adapter.showFooter) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the footer's space, so the row height stays the same either way.
            footerView.setVisibility(View.INVISIBLE);
        }
    }
}
