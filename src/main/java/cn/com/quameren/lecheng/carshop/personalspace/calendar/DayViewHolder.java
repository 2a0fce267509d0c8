/*
 * Holds the day label of one reused calendar cell, together with the adapter that created it.
 */
package cn.com.quameren.lecheng.carshop.personalspace.calendar;

import android.widget.TextView;

class DayViewHolder {

    final CalendarGridAdapter adapter;

    DayViewHolder(CalendarGridAdapter calendargridadapter) {
        adapter = calendargridadapter;
    }

    TextView label;
}
