/*
 * Date helpers: shared formatters, millisecond constants, week-of-year calculations and "time ago"
 * strings. Weeks start on Monday, and week 1 is the week that contains January 1. The year's week
 * list starts at January 1, goes through full Monday-to-Sunday weeks, and ends with a final week
 * from the last Monday to December 31. Every Calendar is a clone made by getCalendarInstanse from
 * one shared prototype, so callers never change that prototype.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;
import android.text.TextUtils;

import cn.com.quameren.lecheng.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarManager {
    // 获取月日时间
    public static final SimpleDateFormat MONTH_DAY_TIME = new SimpleDateFormat("MM-dd HH:mm");
    // 获取信息时间
    public static final SimpleDateFormat YEAR_MONTH_DAY_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Date-only pattern, used by getMillSecond to parse input such as 2-digit month and day
     * separated by dashes.
     */
    public static final SimpleDateFormat YEAR_MONTH_DAY = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Maps Calendar.DAY_OF_WEEK minus 1 (Sunday is index 0) to a Monday-based day number with
     * Sunday as 7. Example: Calendar.WEDNESDAY is 4, index 3 gives 3.
     */
    public static final int[] DAY_IN_WEEK = new int[] { 7, 1, 2, 3, 4, 5, 6 };
    public static Calendar mCalendar = Calendar.getInstance();

    /**
     * 365*24*60*60 is computed as int (31,536,000). Only the last step, times 1000L, is long,
     * which gives 31,536,000,000 ms. The constant ignores leap days.
     */
    public static final long ONE_YEAR = 365 * 24 * 60 * 60 * 1000L;
    public static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    public static final long ONE_HOUR = 60 * 60 * 1000L;
    public static final long ONE_MINUTE = 60 * 1000L;

    public static String getSystemTime() {
        Date date = new Date();
        return YEAR_MONTH_DAY_TIME.format(date);
    }

    public static Calendar getCalendarInstanse() {
        Calendar calendarInstanse = (Calendar) mCalendar.clone();
        // A minimum of one day in the first week puts January 1 in week 1 whatever weekday it
        // falls on.
        calendarInstanse.setMinimalDaysInFirstWeek(1);
        calendarInstanse.setFirstDayOfWeek(Calendar.MONDAY);
        return (Calendar) calendarInstanse.clone();
    }

    public static int getYear(Date date) {
        Calendar calendarInstanse = getCalendarInstanse();
        calendarInstanse.setTime(date);
        return calendarInstanse.get(Calendar.YEAR);
    }

    /**
     * get the string of the given week in the given year.
     * @param year
     * @param week week number, starting at 1
     * @return week string.
     */
    public static String getWeekStringByDate(int year, int week) {
        ArrayList<String> weekStringInYear = getWeekStringInYear(year);
        // week is 1-based. A week outside the year's list throws IndexOutOfBoundsException.
        return weekStringInYear.get(week - 1);
    }

    public static Date getLastMondayInYear(int year) {
        Calendar calendarInstanse = getCalendarInstanse();
        calendarInstanse.set(year, 11, 31);
        int day_in_week = calendarInstanse.get(Calendar.DAY_OF_WEEK);
        // Steps back from December 31 to its Monday. Example: if December 31 is a Thursday,
        // DAY_OF_WEEK 5 maps to 4, so the date moves back 3 days.
        calendarInstanse.add(Calendar.DAY_OF_MONTH, -DAY_IN_WEEK[day_in_week - 1] + 1);
        return calendarInstanse.getTime();
    }

    public static Date getFirstSundayInYear(int year) {
        Calendar calendarInstanse = getCalendarInstanse();
        calendarInstanse.set(year, 0, 1);
        int day_in_week = calendarInstanse.get(Calendar.DAY_OF_WEEK);
        // Example: if January 1 is a Wednesday (maps to 3), it moves forward 4 days to Sunday. If
        // January 1 is itself a Sunday (maps to 7), it moves 0 days, so week 1 is that single day.
        calendarInstanse.add(Calendar.DAY_OF_MONTH, 7 - DAY_IN_WEEK[day_in_week - 1]);
        return calendarInstanse.getTime();
    }

    public static int getWeekNumberInYear(int year) {
        Calendar calendarInstanse = getCalendarInstanse();
        Date lastMondayInYear = getLastMondayInYear(year);
        calendarInstanse.setTime(lastMondayInYear);
        // The last Monday's week contains the next January 1 and so reports week 1. The Sunday
        // before it still counts in this year, and adding 1 to its week gives the final week.
        calendarInstanse.add(Calendar.DAY_OF_MONTH, -1);
        return calendarInstanse.get(Calendar.WEEK_OF_YEAR) + 1;
    }

    /**
     * get the number of the input parameter belong to which week in its year.
     * @param date
     * @return week number.
     */
    public static int getWeekCountInYear(Date date) {
        Calendar calendarInstanse = getCalendarInstanse();
        calendarInstanse.setTime(date);
        int year = calendarInstanse.get(Calendar.YEAR);
        // Dates after the last Monday would report next year's week 1, so they get this year's
        // final week number instead.
        if (date.after(getLastMondayInYear(year))) {
            return getWeekNumberInYear(year);
        }
        return calendarInstanse.get(Calendar.WEEK_OF_YEAR);
    }

    public static Date getMondayByWeek(int year, int week) {
        Calendar calendarInstanse = getCalendarInstanse();
        calendarInstanse.set(year, 0, 1);
        // For week 1 the result is the Monday on or before January 1, which can lie in the
        // previous year.
        calendarInstanse.add(Calendar.DAY_OF_MONTH, (week - 1) * 7);
        int day_in_week = calendarInstanse.get(Calendar.DAY_OF_WEEK);
        calendarInstanse.add(Calendar.DAY_OF_MONTH, -DAY_IN_WEEK[day_in_week - 1] + 1);
        return calendarInstanse.getTime();
    }

    public static ArrayList<String> getWeekStringInYear(int year) {
        SimpleDateFormat sdfWithMonth = new SimpleDateFormat("MM.dd");
        ArrayList<String> weekList = new ArrayList<String>();
        Calendar calendarInstanse = getCalendarInstanse();
        Calendar lastMondayCalendar = (Calendar) calendarInstanse.clone();
        lastMondayCalendar.setTime(getLastMondayInYear(year));

        int week_index = 1;
        StringBuffer weekString = new StringBuffer("");
        calendarInstanse.set(year, 0, 1);
        weekString.append("第" + week_index + "周");
        weekString.append("  ");
        weekString.append(removeFirstZero(sdfWithMonth.format(calendarInstanse.getTime())));
        weekString.append(" - ");
        weekString.append(removeFirstZero(sdfWithMonth.format(getFirstSundayInYear(year))));
        weekList.add(weekString.toString());
        calendarInstanse.setTime(getFirstSundayInYear(year));
        // Monday
        calendarInstanse.add(Calendar.DAY_OF_MONTH, 1);
        // The cursor always lands on a Monday and stops on reaching the last Monday. That final
        // week is appended below with December 31 as its end.
        while (calendarInstanse.getTime().before(lastMondayCalendar.getTime())) {
            week_index++;
            StringBuffer weekString1 = new StringBuffer("");
            weekString1.append("第" + week_index + "周");
            weekString1.append("  ");
            weekString1.append(removeFirstZero(sdfWithMonth.format(calendarInstanse.getTime())));
            weekString1.append(" - ");
            calendarInstanse.add(Calendar.DAY_OF_MONTH, 6);
            weekString1.append(removeFirstZero(sdfWithMonth.format(calendarInstanse.getTime())));
            calendarInstanse.add(Calendar.DAY_OF_MONTH, 1);
            weekList.add(weekString1.toString());
        }
        week_index++;
        calendarInstanse.set(year, 11, 31);
        StringBuffer weekString1 = new StringBuffer("");
        weekString1.append("第" + week_index + "周");
        weekString1.append("  ");
        weekString1.append(removeFirstZero(sdfWithMonth.format(getLastMondayInYear(year))));
        weekString1.append(" - ");
        weekString1.append(removeFirstZero(sdfWithMonth.format(calendarInstanse.getTime())));
        weekList.add(weekString1.toString());
        return weekList;
    }

    /**
     * 根据时间戳获取时间，格式为 yyyy-MM-dd HH:mm:ss
     * @param time long型数据的时间戳
     * @return 返回格式化的时间
     */
    public static String getMessageDate(String time) {
        // time must be epoch milliseconds as decimal text. Anything else makes Long.valueOf throw
        // NumberFormatException.
        long temp = Long.valueOf(time);
        Date date = new Date(temp);
        return YEAR_MONTH_DAY_TIME.format(date);
    }

    /**
     * Expects "MM.dd" with two digits on each side, and strips a leading zero from each part.
     * Example: "03.07" gives "3.7" and "10.05" gives "10.5".
     */
    private static String removeFirstZero(String time) {
        String month = time.substring(0, 2);
        if (month.substring(0, 1).equals("0")) {
            month = month.substring(1, 2);
        }
        String day = time.substring(3, 5);
        if (day.substring(0, 1).equals("0")) {
            day = day.substring(1, 2);
        }
        return new StringBuffer().append(month).append(".").append(day).toString();
    }

    public static boolean isDateEqual(Date date1, Date date2) {
        // Compares only year, month and day in the default time zone, ignoring the time of day.
        return date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth() && date1.getDate() == date2.getDate();
    }

    public static SimpleDateFormat getDefaltDateFormat() {
        return YEAR_MONTH_DAY_TIME;
    }

    public static boolean isWeekBefore(int year, int week) {
        Date date = new Date();
        int dateYear = CalendarManager.getYear(date);
        if (year < dateYear) {
            return true;
        } else if (year == dateYear) {
            // For the current year, a week counts as before only when its number is below today's
            // week. The current week and any future year give false.
            int weekCountInYear = CalendarManager.getWeekCountInYear(date);
            return week < weekCountInYear;
        }

        return false;
    }

    public static String getYearMonthDay(Context context, Date date) {
        // Date.getYear counts years from 1900 and getMonth is 0-based, so both are shifted before
        // formatting.
        return String.format(context.getString(R.string.year_month_day),
                date.getYear() + 1900, date.getMonth() + 1, date.getDate());
    }

        /**
         * 获得日期（月-日 时:分）
         * @param time long型数据的时间戳
         * @return 返回格式化的时间
         */
    public static String getDate(String time) {
        long temp = Long.valueOf(time);
        Date date = new Date(temp);
        return MONTH_DAY_TIME.format(date);
    }

    public static String getDateString(Context context, String millSecond) {
        String date = "";
        long longMillSec = 0;
        // Empty input returns "". Unparsable input leaves 0, so the gap to now is at least a year,
        // which also gives "". Future timestamps give "" as well.
        if(!TextUtils.isEmpty(millSecond)){
        try {
            longMillSec = Long.valueOf(millSecond);
        } catch (Exception e) {
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > longMillSec) {
            long intervalMillis = currentTimeMillis - longMillSec;
            if (intervalMillis < ONE_MINUTE) {
                date = context.getString(R.string.diagnosis_current);
            } else if (intervalMillis >= ONE_MINUTE && intervalMillis < ONE_HOUR) {
                date = intervalMillis / ONE_MINUTE + context.getString(R.string.diagnosis_n_minute);
            } else if (intervalMillis >= ONE_HOUR && intervalMillis < ONE_DAY) {
                // Integer division truncates. Example: 90 minutes gives 5,400,000 / 3,600,000 = 1
                // hour.
                date = intervalMillis / ONE_HOUR + context.getString(R.string.diagnosis_n_hour);
            } else if (intervalMillis >= ONE_DAY && intervalMillis < ONE_YEAR) {
                date = intervalMillis / ONE_DAY + context.getString(R.string.diagnosis_n_day);
            } else {
                date = "";
            }
        }
        }

        return date;
    };

    public static long getMillSecond(String yearMonthDay) {
        long millSecond = 0;
        try {
            // The result is midnight in the default time zone. A parse failure is logged and
            // returns 0.
            Date date = YEAR_MONTH_DAY.parse(yearMonthDay);
            millSecond = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millSecond;
    }
}
