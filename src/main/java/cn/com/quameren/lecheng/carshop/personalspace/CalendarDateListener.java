package cn.com.quameren.lecheng.carshop.personalspace;

import cn.com.quameren.lecheng.carshop.personalspace.calendar.DateSelectedListener;
import cn.com.quameren.util.DateTimeUtil;

import java.text.ParseException;

/**
 * A tapped day with trips becomes the shown day: title and trip list follow it and the calendar
 * closes.
 */
class CalendarDateListener implements DateSelectedListener {

    final PersonalSpaceSingleDay activity;

    CalendarDateListener(PersonalSpaceSingleDay activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String date) {
        try {
            // "yyyy-m-d" parses with the padded pattern too.
            activity.selectedDate = DateTimeUtil.dateFormat.parse(date);
        } catch (ParseException e) {
            // An unparsable date leaves the shown day, title and list as they were.
            return;
        }
        // Title, trips and the calendar all read the selectedDate set just above.
        activity.setTitleText(DateTimeUtil.getYearMonthDay(activity.context, activity.selectedDate));
        activity.loadTrips();
        activity.toggleCalendar();
    }
}
