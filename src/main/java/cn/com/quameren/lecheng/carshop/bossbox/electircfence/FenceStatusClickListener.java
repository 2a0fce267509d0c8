/*
 * Forwards a click on a full row's status icon to the presenter's onFenceItemClick, with the row
 * position captured when the row was bound.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.view.View;

class FenceStatusClickListener implements View.OnClickListener {

    final FenceListAdapter adapter;
    final int position;

    FenceStatusClickListener(FenceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Same presenter call as the placeholder button, so the presenter cannot tell the two row
        // types apart from this call alone.
        adapter.fragment.presenter.onFenceItemClick(position);
    }
}
