/*
 * Builds the swipe menu of each collection row: a single white entry, 90 dp wide converted to
 * pixels for the current activity, with the collect selector icon.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.NumberFormatUtil;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class CollectionMenuCreator implements SwipeMenuCreator {

    final CarBetaCollectionFragment fragment;

    CollectionMenuCreator(CarBetaCollectionFragment collector) {
        this.fragment = collector;
    }

    // adds the delete entry to each swipe menu
    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
        deleteItem.setBackground(R.color.car_beta_white);
        deleteItem.setWidth(NumberFormatUtil.dpToPx(fragment.getActivity(), 90.0F));
        deleteItem.setIcon(R.drawable.selector_car_beta_collect_bg);
        // As the only item it takes index 0, the index CollectionMenuItemClickListener handles.
        menu.addMenuItem(deleteItem);
    }
}
