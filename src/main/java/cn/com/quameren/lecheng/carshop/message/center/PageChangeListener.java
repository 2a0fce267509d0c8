/*
 * Keeps the tab strip and per-category state in step with the pager. Scrolling moves the tab
 * indicator, and settling fixes the tab number. Selecting a page leaves edit mode on the old
 * category and switches currentIndex. It then loads or refreshes the new category's list as
 * needed.
 */
package cn.com.quameren.lecheng.carshop.message.center;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.com.quameren.util.LogUtil;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MessageCenterActivity activity;

    PageChangeListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is ViewPager's idle state, so the tab number is set only once scrolling has stopped.
        if (state == 0) {
            activity.tabView.setCurrentNum(activity.currentIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.tabView.setScrollPosition(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.d(activity.simpleName, "onPageSelected:"
                + position);
        // Uses the old index, so it must run before currentIndex is changed.
        activity.exitEditMode(activity.currentIndex);
        activity.currentIndex = position;
        if (activity.adapters[activity.currentIndex].getCount() > 0) {
            activity.editLabel.setVisibility(View.VISIBLE);
        } else {
            activity.editLabel.setVisibility(View.GONE);
        }
        activity.adapters[activity.currentIndex].resetSelection();
        // An empty list view means this category has not been loaded; a visible unread dot causes
        // a further load, so both loads can run for one selection.
        if (activity.listViews[activity.currentIndex].getChildCount() == 0) {
            activity.loadPage(activity.currentIndex, true);
        }
        if (activity.unreadDots[activity.currentIndex].getVisibility() == View.VISIBLE) {
            activity.unreadDots[activity.currentIndex]
                    .setVisibility(View.GONE);
            activity.loadPage(activity.currentIndex, false);
        }

        // Disables only the selected tab, e.g. page 1 leaves tabs 0 and 2 enabled and tab 1
        // disabled.
        for (int i = 0; i < 3; i++) {
            if (i == activity.currentIndex) {
                activity.tabViews[i].setEnabled(false);
            } else {
                activity.tabViews[i].setEnabled(true);
            }
        }
        activity.clearUnreadFlag();
        activity.onSuccess();
    }

}
