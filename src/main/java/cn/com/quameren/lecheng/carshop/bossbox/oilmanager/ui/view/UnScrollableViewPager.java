/*
 * ViewPager whose scrolling is gated by a flag. Every scrollTo call is dropped unless
 * setCanScroll(true) has been called, so the page offset stays put while the flag is false.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class UnScrollableViewPager extends ViewPager {
    /**
     * Starts false, so a new pager ignores scrollTo until it is enabled.
     */
    private boolean canScroll = false;

    public UnScrollableViewPager(Context context) {
        super(context);
    }

    public UnScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int i, int i2) {
        if (canScroll) {
            super.scrollTo(i, i2);
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
