/*
 * Click handler for a row's bind button that passes the bound item to onItemSelected on the
 * adapter's current listener.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.a;

import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

class CarInfoSelectClickListener implements View.OnClickListener {

    final CarInfoViewHolder viewHolder;

    final CarInfoDetailItem item;

    CarInfoSelectClickListener(CarInfoViewHolder viewHolder, CarInfoDetailItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until setListener has been called on the adapter.
        if (viewHolder.adapter.listener != null) {
            viewHolder.adapter.listener.onItemSelected(item);
        }
    }

}
