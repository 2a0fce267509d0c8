/*
 * Holder for a month's header row. It binds the four texts like any row, then hides the top
 * divider only on the list's first row.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.adapter;

import android.view.View;

import cn.com.quameren.lecheng.carshop.R;

class MonthStartViewHolder extends RowViewHolder {
    public View topDivider;

    public MonthStartViewHolder(OilManagerListAdapter adapter, View view, int position) {
        super(adapter, view, position);
        topDivider = view.findViewById(R.id.top_divider);
    }

    @Override
    public void bind(boolean isFirst, OilRecordItem item) {
        super.bind(isFirst, item);
        topDivider.setVisibility(isFirst ? View.GONE : View.VISIBLE);
    }
}
