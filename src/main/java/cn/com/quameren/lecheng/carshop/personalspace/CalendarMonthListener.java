package cn.com.quameren.lecheng.carshop.personalspace;

import cn.com.quameren.lecheng.carshop.personalspace.calendar.MonthChangeListener;

/**
 * Turns the calendar arrows into a move to the previous or next pager page.
 */
class CalendarMonthListener implements MonthChangeListener {

    final PersonalSpaceSingleDay activity;

    CalendarMonthListener(PersonalSpaceSingleDay activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviousMonth() {
        // On the first page ViewPager clamps -1 and nothing moves; the adapter disables that arrow
        // as well.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1, true);
    }

    @Override
    public void onNextMonth() {
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1, true);
    }
}
