/*
 * Forwards a click on the next-month button to the calendar's month change listener.
 */
package cn.com.quameren.lecheng.carshop.personalspace.calendar;

import android.view.View;

class NextMonthClickListener implements View.OnClickListener {

    final CalendarView view;

    NextMonthClickListener(CalendarView calendarview) {
        view = calendarview;
    }

    public void onClick(View view1) {
        // The listener is read at click time, so a listener set later still applies.
        if (view.monthChangeListener != null)
            view.monthChangeListener.onNextMonth();
    }
}
