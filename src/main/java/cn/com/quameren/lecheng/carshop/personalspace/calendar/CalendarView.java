/*
 * Month calendar view: a title, optional previous and next buttons, a weekday header grid and a
 * day grid backed by CalendarGridAdapter. setMonth fills the grid, builds a "yyyy-MM" key and
 * requests that month's trip counts. The callback writes the counts into tripDays and passes them
 * to the adapter. A tap on a day of the shown month that has at least one trip reports the date to
 * the listener.
 */
package cn.com.quameren.lecheng.carshop.personalspace.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.personalspace.request.GetTripsInMonthRequest;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

public class CalendarView extends RelativeLayout implements
        AdapterView.OnItemClickListener{
    
    /**
     * Supplies the day cells. The click listeners also use it to map a tapped cell to a day and a
     * date string.
     */
    CalendarGridAdapter adapter;
    /**
     * Read by the month click listeners; a null listener makes those clicks do nothing.
     */
    MonthChangeListener monthChangeListener;
    private DateSelectedListener listener;
    private View root;
    private TextView titleView;
    private GridView weekdayGrid;
    private GridView dayGrid;
    private ImageButton lastButton;
    private ImageButton nextButton;
    /**
     * Becomes true only in setOnMonthChangeListenr, and only setMonth reads it, so the listener
     * must be set before setMonth for the buttons to show.
     */
    private boolean navigationEnabled;
    private ResultCallback tripCallback;
    private String currentMonth;
    /**
     * Stays all zeros until the first successful response, so taps are ignored until then.
     */
    protected int[] tripDays = new int[31];
    

    public CalendarView(Context context){
        super(context);
        init();
    }

    /**
     * Inflates the layout, wires the buttons and both grids, adds the layout as this view's child
     * and creates the trip callback; the callback must exist before setMonth calls loadTrips.
     */
    private void init() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.calendar, null, false);
        titleView = (TextView) root.findViewById(R.id.title);
        lastButton = (ImageButton) root.findViewById(R.id.button_last);
        nextButton = (ImageButton) root.findViewById(R.id.button_next);
        weekdayGrid = (GridView) root.findViewById(R.id.weekday_grid_view);
        
        lastButton.setOnClickListener(new LastMonthClickListener(this));
        nextButton.setOnClickListener(new NextMonthClickListener(this));
        
        WeekdayAdapter weekdayAdapter = new WeekdayAdapter(this);
        weekdayGrid.setAdapter(weekdayAdapter);
        
        dayGrid = (GridView) root.findViewById(R.id.day_grid_view);
        adapter = new CalendarGridAdapter(getContext());
        dayGrid.setAdapter(adapter);
        dayGrid.setOnItemClickListener(this);
        addView(root);
        createCallback();
    }

    private void createCallback() {
        tripCallback = new ResultCallback<GetTripsInMonthRequest.OneMonthTripsBean>() {
            @Override
            public void onCallback(GetTripsInMonthRequest.OneMonthTripsBean bean) {
                // A failed response changes nothing, so the counts from the last successful
                // response stay in place.
                if (bean.succeed()) {
                    // A fresh array per month, indexed by day - 1.
                    tripDays = new int[31];
                    if (bean.items != null) {
                        for (GetTripsInMonthRequest.MonthItemBean item : bean.items) {
                            // Each item's day must be 1 to 31 or this index throws; if two items
                            // share a day, the later one wins.
                            tripDays[item.day - 1] = item.trips;
                        }
                    }
                    // After this call the adapter and this view share the same array, so enabled
                    // cells and clickable cells always agree.
                    adapter.setTripDays(tripDays);
                }
            }
        };
    }
    
    
    /**
     * Requests the trip counts for currentMonth; the answer arrives through tripCallback.
     */
    private void loadTrips() {
        GetTripsInMonthRequest getTripsRequest = new GetTripsInMonthRequest();
        getTripsRequest.startRequest(this.tripCallback, currentMonth);
    }
    
    /**
     * Reloads the trip counts for the month set last; does nothing before the first setMonth,
     * while currentMonth is still empty.
     */
    public void refresh() {
        if (!TextUtils.isEmpty(currentMonth)) {
            loadTrips();
        }
    }
    
    /**
     * month is 0-based, as with java.util.Calendar; showalldays is passed to the adapter and
     * controls whether adjacent-month cells produce date strings.
     */
    public void setMonth(int year, int month, boolean showalldays) {

        // The title shows month + 1, the 1-based month.
        titleView.setText(String.format(getResources().getString(R.string.carshop_trip_calendar_title), year, month + 1));
        if (navigationEnabled) {
            lastButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            lastButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }

        // The grid is rebuilt before the request, so the cells show at once, disabled until the
        // counts arrive.
        adapter.setMonth(year,month,showalldays);
        // Pads the month to two digits: for year Y, month 8 gives "Y-09" and month 9 gives "Y-10".
        if (month+1 < 10) {
            currentMonth = year + "-0" + (month+1); 
        }else {
            currentMonth = year + "-" + (month+1);
        }
        loadTrips();
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        if (adapter != null) {
            // getDay works for every cell, including leading and trailing days, which is why the
            // type check comes before indexing tripDays.
            int day = adapter.getDay(index);
            // Only a day of the shown month (type 2) is checked against this month's counts.
            if (adapter.getItemViewType(index) == 2 && tripDays[day-1] > 0) {
                if (listener != null) {
                    // The date string is unpadded "yyyy-m-d".
                    listener.onDateSelected(adapter.getDateString(index));
                }
            }
        }
    }
    
    public void setLastButtonEnable(boolean enable) {
        lastButton.setEnabled(enable);
    }
    
    public void setNextButtonEnable(boolean enable){
        nextButton.setEnabled(enable);
    }
    
    public void setOnDateSelectedListener(DateSelectedListener listener) {
        this.listener = listener;
    }
    /**
     * Also turns navigation on; the buttons appear from the next setMonth call.
     */
    public void setOnMonthChangeListenr(MonthChangeListener listener) {
        monthChangeListener = listener;
        navigationEnabled = true;
    }

}
