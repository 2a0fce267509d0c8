/*
 * Fills the seven header cells of the calendar with weekday names from a string array resource.
 * Each cell is a new inflated layout whose text view shows one name.
 */
package cn.com.quameren.lecheng.carshop.personalspace.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;

import java.util.Calendar;

class WeekdayAdapter extends BaseAdapter {

    private final String[] weekdays;
    final CalendarView calendarView;

    public WeekdayAdapter(CalendarView calendarview) {
        calendarView = calendarview;
        Calendar calendar = Calendar.getInstance();
        calendar.set(7, 1);
        weekdays = calendarview.getResources().getStringArray(
                R.array.weekdays);
    }

    /**
     * Always seven cells, so the weekdays array must have at least seven entries or getItem and
     * getView throw.
     */
    public int getCount() {
        return 7;
    }

    public Object getItem(int i) {
        return weekdays[i];
    }

    public long getItemId(int i) {
        return 0L;
    }

    /**
     * Inflates a new view on every call and ignores the recycled view; with only seven cells this
     * costs little.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        // weekday header cell layout
        View view1 = View.inflate(calendarView.getContext(),
                R.layout.weekday_adapter, null);
        TextView textview = (TextView) view1.findViewById(R.id.text_view);
        textview.setText(weekdays[i]);
        return view1;
    }
}
