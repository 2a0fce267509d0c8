/*
 * Defines the swipe menu for every fence row: a single 70 dp wide delete item with a colored
 * background and an icon.
 */
package cn.com.quameren.lecheng.carshop.bossbox.electircfence;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.DisplayUtil;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class FenceMenuCreator implements SwipeMenuCreator {

    final ElectricFenceFragment fragment;

    FenceMenuCreator(ElectricFenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
        deleteItem.setBackground(R.color.fence_menu_creator);
        // The 70 dp width is converted to pixels for the hosting activity's screen, so the
        // fragment must be attached when the menu is created.
        deleteItem.setWidth(DisplayUtil.dpToPx(fragment.getActivity(), 70.0F));
        deleteItem.setIcon(R.drawable.ic_delete);
        menu.addMenuItem(deleteItem);
    }

}
