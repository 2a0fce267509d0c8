package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.util.NumberFormatUtil;

import com.baoyz.swipemenulistview.a_2;
import com.baoyz.swipemenulistview.c_2;
import com.baoyz.swipemenulistview.d_2;

/**
 * Builds the swipe menu with a single delete entry, which becomes menu index 0 in the click
 * handler.
 */
class CollectionMenuCreator implements c_2 {

    final CarBetaCollectionFragment fragment;

    CollectionMenuCreator(CarBetaCollectionFragment collector) {
        this.fragment = collector;
    }

    // adds the delete entry to each swipe menu
    @Override
    public void a(a_2 menu) {
        d_2 deleteItem = new d_2(fragment.getActivity());
        deleteItem.b(R.color.car_beta_white);
        // The width is 90 dp turned into pixels for the current screen density.
        deleteItem.c(NumberFormatUtil.dpToPx(fragment.getActivity(), 90.0F));
        deleteItem.a(R.drawable.selector_car_beta_collect_bg);
        menu.a(deleteItem);
    }
}
