package cn.com.quameren.lecheng.carshop.personalspace;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quameren.lecheng.carshop.personalspace.calendar.CalendarView;

import java.util.Calendar;

/**
 * One calendar page per month, the last page being the current month.
 */
class CalendarPagerAdapter extends PagerAdapter {

    /**
     * The current month and the eleven before it.
     */
    private static final int MONTH_COUNT = 12;

    final PersonalSpaceSingleDay activity;

    private SparseArray<CalendarView> pages = new SparseArray<CalendarView>();

    CalendarPagerAdapter(PersonalSpaceSingleDay activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return MONTH_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar month = Calendar.getInstance();
        // Position 11 is this month and 0 is eleven months back; position 10 goes one month back
        // and Calendar rolls the year over.
        month.add(Calendar.MONTH, position - (MONTH_COUNT - 1));
        CalendarView page = new CalendarView(activity);
        // The listeners go in before setMonth, which shows the arrows only when a month listener is set.
        page.setOnMonthChangeListenr(activity.calendarListener);
        page.setOnDateSelectedListener(activity.calendarPageListener);
        page.setMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH), false);
        // The arrows at the two ends are disabled, so paging stops there.
        page.setLastButtonEnable(position > 0);
        page.setNextButtonEnable(position < MONTH_COUNT - 1);
        container.addView(page);
        // Kept by position so refresh reaches only the pages that exist; destroyItem drops them
        // again.
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        pages.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Reloads the trip counts of the pages in memory.
     */
    public void refresh() {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).refresh();
        }
    }
}
