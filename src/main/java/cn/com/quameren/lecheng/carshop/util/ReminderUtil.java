/*
 * Decides whether the reminder drawer is due: it is due when no open time is stored, or when the
 * stored time falls on a different day than now.
 */
package cn.com.quameren.lecheng.carshop.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.com.quameren.util.DateTimeUtil;
import cn.com.quameren.util.LogUtil;

public class ReminderUtil {
	public static boolean isReminderDue(Context context) {
		boolean result = false;
		try {
			if (TextUtils.isEmpty(PreferenceStore
					.getReminderDrawerTime(context))) {
				result = true;
			} else {
				Date today = new Date();
				SimpleDateFormat fullDateTimeFormat = DateTimeUtil
						.getFullDateTimeFormat();
				Date drawerOpenDate = fullDateTimeFormat.parse(PreferenceStore
						.getReminderDrawerTime(context));
				// A stored time that fails to parse is logged, and the method returns false.
				if (!DateTimeUtil.isSameDay(today, drawerOpenDate)) {
					result = true;
				}
			}
		} catch (Exception e) {
			LogUtil.error(e);
		}
		return result;
	}
}
