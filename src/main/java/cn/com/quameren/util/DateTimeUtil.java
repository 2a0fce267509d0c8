/*
 * Formats and compares dates for display. Fixed-pattern formatters turn Date values or millisecond
 * strings into text, and getRelativeTime turns a millisecond string into a localized elapsed-time
 * label built from string resources. getWeekCalendar copies a calendar captured once at class load
 * and sets Monday as the first day of week, and getPreviousYear builds on that copy.
 */
package cn.com.quameren.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

	public static final SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat(
			"MM-dd HH:mm");
	public static final SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	/* Calendar.DAY_OF_WEEK = 1 is Sunday */
	public final static int[] dayOfWeekOrder = { 7, 1, 2, 3, 4, 5, 6 };
	public static Calendar calendar = null;
	static {
		calendar = Calendar.getInstance();
	}

	/* Methods for formatting datestamps to/from string. */
	public static String getCurrentDateTime() {
		Date date = new Date();
		return fullDateTimeFormat.format(date);
	}

	/**
	 * 转化成相对时间 输出格式 当前，\d分钟，\d小时，\d天
	 * 
	 * @param context
	 * @param datetime
	 * @return
	 */
	public static String getRelativeTime(Context context, String datetime) {
		long datetimeLong = 0;
		if (!TextUtils.isEmpty(datetime)) {
			try {
				// A non-numeric string leaves datetimeLong at 0, so the offset is measured from
				// the epoch and ends in the over-a-year branch, giving an empty string.
				datetimeLong = Long.valueOf(datetime);
			} catch (Exception e) {
			}
			long currentTimeMillis = System.currentTimeMillis();
			// A time equal to or later than now gives an empty string.
			if (currentTimeMillis > datetimeLong) {
				StringBuilder builder = new StringBuilder();
				long changeValue = 0;
				long offsetLong = currentTimeMillis - datetimeLong;
				if (offsetLong < 60000L)// 一分钟内
				{
					return context.getString(R.string.diagnosis_current);
				} else if (offsetLong >= 60000L
						&& offsetLong < 3600000L)// 一小时内
				{
					// Division truncates, so an offset of 150000 ms gives 150000 / 60000 = 2
					// followed by the minute suffix.
					changeValue = offsetLong / 60000L;
					builder.append(changeValue);
					builder.append(context
							.getString(R.string.diagnosis_n_minute));
				} else if (offsetLong >= 3600000L
						&& offsetLong < 86400000L) // 一天内
				{
					changeValue = offsetLong / 3600000L;
					builder.append(changeValue);
					builder.append(context.getString(R.string.diagnosis_n_hour));
				} else if (offsetLong >= 86400000L
						&& offsetLong < 86400000L * 365) {// 一年内
					changeValue = offsetLong / 86400000L;// 计算过去的天数
					builder.append(changeValue);
					builder.append(context.getString(R.string.diagnosis_n_day));
				} else {
					// Offsets of 365 days or more give an empty string, like a future time.
					return "";
				}
				return builder.toString();
			}
		}
		return "";
	}

	public static String getYearMonthDay(Context context, Date date) {
		// Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1 before filling
		// the resource pattern.
		String yearMonthDateText = String.format(
				context.getString(R.string.year_month_day),
				date.getYear() + 1900, date.getMonth() + 1, date.getDate());
		return yearMonthDateText;
	}

	public static String formatTimestamp(String timestamp) {
		// Null or non-numeric input throws NumberFormatException here, unlike getRelativeTime,
		// which swallows it.
		Long time = Long.valueOf(timestamp);

		Date date = new Date(time);

		return shortDateTimeFormat.format(date);
	}

	public static boolean isSameDay(Date date, Date other) {
		// Compares local calendar fields only, so any two times on the same day match whatever
		// their hour.
		return date.getYear() == other.getYear()
				&& date.getMonth() == other.getMonth()
				&& date.getDate() == other.getDate();
	}

	public static Calendar getWeekCalendar() {
		// Cloning leaves the shared static calendar unchanged when callers edit the result, which
		// still holds the class-load time rather than the current time.
		Calendar sCurrentCalendar = (Calendar) calendar.clone();
		sCurrentCalendar.setMinimalDaysInFirstWeek(1);
		sCurrentCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		return (Calendar) sCurrentCalendar.clone();
	}

	public static SimpleDateFormat getFullDateTimeFormat() {
		return fullDateTimeFormat;
	}

	public static String getPreviousYear() {
		Calendar calendar = getWeekCalendar();
		calendar.add(Calendar.YEAR, -1);
		// Returns the year before the captured calendar's year as a decimal string.
		return calendar.get(Calendar.YEAR) + "";
	}
}
