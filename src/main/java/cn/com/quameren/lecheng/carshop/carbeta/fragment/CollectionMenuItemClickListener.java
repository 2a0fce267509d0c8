/*
 * Handles swipe menu clicks on the collection list by starting collectRequest for the clicked
 * row's article and dropping that article from the fragment's list.
 */
package cn.com.quameren.lecheng.carshop.carbeta.fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class CollectionMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    final CarBetaCollectionFragment fragment;

    CollectionMenuItemClickListener(CarBetaCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        String articleId = fragment.adapter.getArticle(position).id;
        switch (index) {
        case 0:
            // cancel collect an article
            fragment.collectRequest.startRequest(fragment.deleteCallback, articleId, "false");
            // The article leaves articles now; the adapter shows this only once deleteCallback
            // gets status 200.
            fragment.articles.remove(position);
            break;
        }

        return false;
    }
}
