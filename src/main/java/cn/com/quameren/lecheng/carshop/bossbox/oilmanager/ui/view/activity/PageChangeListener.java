/*
 * Reports each page selection on the default event bus as an OilDeleteResult whose flag is true
 * only for index 1. Scroll callbacks do nothing.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.activity;

import android.support.v4.view.ViewPager;

import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilDeleteResult;

import de.greenrobot.event.EventBus;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    PageChangeListener(OilManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Selecting index 0 or 2 posts false.
     */
    @Override
    public void onPageSelected(int i) {
        EventBus.getDefault().post(new OilDeleteResult(i == 1));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    final OilManagerActivity activity;
}
