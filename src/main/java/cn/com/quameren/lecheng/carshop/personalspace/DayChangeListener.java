package cn.com.quameren.lecheng.carshop.personalspace;

/**
 * Told when the trips of the shown days may have changed. The trip list calls it with
 * ViewPager.SCROLL_STATE_IDLE after a trip was deleted, so the host reloads the calendar counts and
 * the last trip as after a calendar page settles.
 */
public interface DayChangeListener {

    /**
     * Takes ViewPager scroll states, so callers outside a pager pass SCROLL_STATE_IDLE.
     */
    void onPageScrollStateChanged(int state);
}
