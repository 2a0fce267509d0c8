/*
 * Forwards a click on a placeholder row's button to the presenter's onFenceItemClick, with the row
 * position captured when the row was bound.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import android.view.View;

class FenceDeleteClickListener implements View.OnClickListener {

    final FenceListAdapter adapter;
    final int position;

    FenceDeleteClickListener(FenceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reaches the presenter through the adapter's fragment, so the fragment's presenter must
        // be set by the time of the click.
        adapter.fragment.presenter.onFenceItemClick(position);
    }
}
