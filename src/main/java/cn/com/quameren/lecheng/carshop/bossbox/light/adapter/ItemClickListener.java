/*
 * Forwards a click on a fault-light icon to the adapter's OnItemClickListener, together with the
 * bean that icon was bound to.
 */
package cn.com.quameren.lecheng.carshop.bossbox.light.adapter;

import android.view.View;

import cn.com.quameren.lecheng.carshop.bossbox.light.entity.ErrorLightDetailBean;

class ItemClickListener implements View.OnClickListener {
    final ErrorLightViewHolder holder;
    /**
     * Each listener object is tied to one bean; bindSlot creates a new one on every bind, so a
     * reused view reports its current item.
     */
    final ErrorLightDetailBean errorLightDetailBean;

    ItemClickListener(ErrorLightViewHolder holder, ErrorLightDetailBean errorLightDetailBean) {
        this.holder = holder;
        this.errorLightDetailBean = errorLightDetailBean;
    }

    @Override
    public void onClick(View view) {
        // The listener is looked up through the holder at click time. bindSlot attaches this
        // object only while that listener is non-null.
        holder.adapter.listener.onItemClick(errorLightDetailBean);
    }
}
