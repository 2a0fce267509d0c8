/*
 * Pull-to-refresh and load-more callbacks that change the activity's page counter for the current
 * category, then ask the activity to load that page.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import cn.com.quameren.lecheng.carshop.message.scrolllistview.XListViewListener;

class ListRefreshListener implements XListViewListener {
    final MessageCenterActivity activity;

    ListRefreshListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    // Restart the current category from its first page
    @Override
    public void onSuccess() {
        activity.loadedPages[activity.currentIndex] = 0;
        activity.loadPage(activity.currentIndex, false);
    }

    @Override
    public void onLoadMore() {
        // Increments before loading so loadPage sees the next page, e.g. page 0 becomes 1.
        activity.loadedPages[activity.currentIndex]++;
        activity.loadPage(activity.currentIndex, false);
    }

}
