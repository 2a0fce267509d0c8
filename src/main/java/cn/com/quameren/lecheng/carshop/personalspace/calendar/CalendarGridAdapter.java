package cn.com.quameren.lecheng.carshop.personalspace.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter for calendar grid view
 */
public class CalendarGridAdapter extends BaseAdapter {

    /**
     * Month is 0-based as in Calendar; days and dayTypes run in parallel, one entry per grid cell.
     */
    private int month;
    private int year;
    private ArrayList<Integer> days = new ArrayList<Integer>();
    /**
     * Types: 0 previous month, 1 next month, 2 current month.
     */
    private ArrayList<Integer> dayTypes = new ArrayList<Integer>();
    private Context context;
    private boolean showAdjacentDays;
    private Calendar calendar;
    private int tripDays[];

    public CalendarGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Get the number of leading days from the previous month, for weeks
     * starting on Sunday
     * 
     * @param j
     *            weekday of the month's first day
     * @return leading days
     */
    private int leadingOffset(int j) {
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, so the lead is j-1 (Sunday 0, Saturday 6); the
        // j==7 branch gives the same 6.
        return j != 7 ? j - 1 : 6;
    }

    /**
     * Get the number of trailing days from the next month, for weeks
     * ending on Saturday
     * 
     * @param i
     *            weekday of the month's last day
     * @return trailing days
     */
    private int trailingOffset(int i) {
        // Saturday (7) gives 0 trailing days and Sunday (1) gives 6, filling the last week.
        return 7 - i;
    }

    /**
     * Get the day of month shown at a position
     * 
     * @param pos
     *            the position of the date
     * @return day of month
     */
    public Integer getDay(int pos) {
        return days.get(pos);
    }

    /**
     * Set month, prepare days, set days state
     */
    public void setMonth(int year, int month, boolean showAdjacentDays) {
        int i = 0;
        // Both lists are rebuilt from scratch, so calling again for another month leaves no old
        // cells.
        days.clear();
        dayTypes.clear();
        this.year = year;
        this.month = month;
        this.showAdjacentDays = showAdjacentDays;

        // days in the month
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Example: a month starting on Wednesday (4) gets 3 leading cells from the month before.
        int k1 = leadingOffset(calendar.get(Calendar.DAY_OF_WEEK));

        if (k1 > 0) {
            // days in the previous month
            Calendar calendar1 = (Calendar) calendar.clone();
            calendar1.add(Calendar.MONTH, -1);
            // Starts k1 days before the previous month's end; for k1=3 with a 31-day month: 29,
            // 30, 31.
            calendar1.set(Calendar.DAY_OF_MONTH, calendar1
                    .getActualMaximum(Calendar.DAY_OF_MONTH) - k1 + 1);
            for (int l = 0; l < k1; l++) {
                days.add(calendar1.get(Calendar.DAY_OF_MONTH));
                dayTypes.add(0);
                calendar1.add(Calendar.DATE, 1);
            }
        }
        int daysThisMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= daysThisMonth; day++) {
            days.add(day);
            dayTypes.add(2);
        }

        // days in the next month
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        int j2 = trailingOffset(calendar.get(Calendar.DAY_OF_WEEK));
        if (j2 > 0) {
            Calendar calendar2 = (Calendar) calendar.clone();
            calendar2.add(Calendar.MONTH, 1);
            calendar2.set(Calendar.DAY_OF_MONTH, 1);
            for (; i < j2; i++) {
                days.add(calendar2.get(Calendar.DAY_OF_MONTH));
                dayTypes.add(1);
                calendar2.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Set the trip counts for each day of the month
     * @param aday
     */
    public void setTripDays(int aday[]) {
        // Expects one entry per day of the month, indexed day-1; a null array throws here.
        LogUtil.log("set has trip:" + aday.length);
        tripDays = aday;
        notifyDataSetChanged();
    }

    /**
     * Get the string of the date
     * 
     * @param pos
     * @return "yyyy-m-d"
     */
    public String getDateString(int pos) {
        String as = null;
        switch (getItemViewType(pos)) {
        // Month is 0-based, so the previous month prints as month and the next as month+2, with the
        // year rolled over at January and December.
        case 0: // previous month
            if (showAdjacentDays)
                as = (new StringBuilder()).append(month == 0 ? year - 1 : year).append("-")
                        .append(month == 0 ? 12 : month)
                        .append("-").append(getDay(pos)).toString();
            break;

        case 1: // next month
            if (showAdjacentDays)
                as = (new StringBuilder()).append(month == 11 ? year + 1 : year).append("-")
                        .append(month == 11 ? 1 : month + 2).append("-").append(getDay(pos))
                        .toString();
            break;

        // Example: year 2014, month 0, day 5 gives "2014-1-5", with no zero padding.
        case 2: // current month
            as = (new StringBuilder()).append(year).append("-").append(month + 1)
                    .append("-").append(getDay(pos)).toString();
            break;
        }
        return as;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int pos) {
        return getDay(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemViewType(int pos) {
        return dayTypes.get(pos);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three type codes in dayTypes.
        return 3;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        DayViewHolder dayViewHolder;
        if (convertView == null) {
            dayViewHolder = new DayViewHolder(this);
            convertView = View.inflate(context, R.layout.calendar_grid_cell,
                    null);
            dayViewHolder.label = (TextView) convertView
                    .findViewById(R.id.text_view);
            convertView.setTag(dayViewHolder);
        } else {
            dayViewHolder = (DayViewHolder) convertView.getTag();
        }
        switch (getItemViewType(pos)) {
        case 0:
        case 1: // adjacent month days stay blank
            dayViewHolder.label.setText("");
            dayViewHolder.label.setEnabled(false);
            break;
            
        case 2:
            dayViewHolder.label.setText(String.valueOf(getDay(pos)));
            // A current-month day is enabled only with a positive trip count; the array must cover
            // every day shown.
            if (tripDays == null || tripDays[getDay(pos)-1] <= 0) {
                dayViewHolder.label.setEnabled(false);
            } else {
                dayViewHolder.label.setEnabled(true);
            }
            break;
        }
        return convertView;
    }

}
