/*
 * Keeps the activity's tab strip, its two tab titles and its right-hand text in step with a
 * ViewPager by writing straight into the activity's fields.
 */
package cn.com.quameren.lecheng.carshop.bossbox.yearlyinspection;

import android.support.v4.view.ViewPager;
import android.view.View;

class InspectionPageListener implements ViewPager.OnPageChangeListener {
    final YearlyInspectionActivity activity;
    InspectionPageListener(YearlyInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE, so the tab indicator snaps to the selected page
        // only once scrolling settles.
        if (arg0 == 0) {
            activity.tabView.setCurrentNum(activity.currentPage);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        activity.tabView.setScrollPosition(arg0, arg1);
    }

    @Override
    public void onPageSelected(int arg0) {
        // currentPage is stored first because the loop below and onPageScrollStateChanged both
        // read it.
        activity.currentPage = arg0;
        // The bound assumes exactly two tab titles; the selected title is disabled and the other
        // enabled.
        for (int i = 0; i < 2; i++) {
            if (i == activity.currentPage) {
                activity.tabTitles[i].setEnabled(false);
            } else {
                activity.tabTitles[i].setEnabled(true);
            }
        }

        if(activity.currentPage == 0) {
            activity.rightText.setVisibility(View.GONE);
        }else {
            activity.rightText.setVisibility(View.VISIBLE);
        }

        activity.updateTabColors();
    }
}
