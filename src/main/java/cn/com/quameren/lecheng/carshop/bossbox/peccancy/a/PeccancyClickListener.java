/*
 * Click handler for a violation row's button that hands the bound record and its time string to
 * the adapter's listener.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;

class PeccancyClickListener implements View.OnClickListener {

    final PeccancyViewHolder viewHolder;

    final PeccancyDetailItem item;

    PeccancyClickListener(PeccancyViewHolder viewHolder, PeccancyDetailItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so clicks before setListener are dropped.
        if (viewHolder.adapter.listener != null) {
            viewHolder.adapter.listener.onItemClicked(item, item.time);
        }
    }
}
