/*
 * Click handler for a row's delete button that passes the bound item to the adapter's listener.
 * The listener is read at click time, so one set after binding still receives the call.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

class CarInfoDeleteClickListener implements View.OnClickListener {

    final CarInfoViewHolder viewHolder;

    final CarInfoDetailItem item;

    CarInfoDeleteClickListener(CarInfoViewHolder viewHolder, CarInfoDetailItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing.
        if (viewHolder.adapter.listener != null) {
            viewHolder.adapter.listener.onItemDeleted(item);
        }
    }

}
