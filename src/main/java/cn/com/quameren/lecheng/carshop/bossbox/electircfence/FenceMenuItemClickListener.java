/*
 * Turns a swipe-menu click into a presenter removeFence call for that row; the index of the menu
 * item is not checked, since the menu has only one item.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class FenceMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    final ElectricFenceFragment fragment;

    FenceMenuItemClickListener(ElectricFenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        fragment.presenter.removeFence(position);
        // Returning false lets the swipe list close the open menu after the click.
        return false;
    }
}
