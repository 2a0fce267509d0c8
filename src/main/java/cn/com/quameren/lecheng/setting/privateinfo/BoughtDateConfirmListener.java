/*
 * Confirm handler for the three-wheel bought-date dialog. It turns the year, month and day wheel
 * positions into a date and rejects any date after today with a toast, leaving the dialog open so
 * the wheels can be adjusted. Otherwise it stores the date on the fragment under the "boughtDate"
 * key as a zero-padded year-month-day string and closes the dialog.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Dialog;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

import java.util.Date;

final class BoughtDateConfirmListener implements View.OnClickListener {

	private final PrivateInfoFragment fragment;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final Dialog dialog;

	BoughtDateConfirmListener(PrivateInfoFragment fragment,
			WheelView yearWheel, WheelView monthWheel, WheelView dayWheel,
			Dialog dialog) {

		this.fragment = fragment;
		this.yearWheel = yearWheel;
		this.monthWheel = monthWheel;
		this.dayWheel = dayWheel;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The year wheel's index selects a string from fragment.years, which must parse as an
		// integer. The month and day wheels are zero-based, hence the +1.
		int year = Integer.parseInt(fragment.years[yearWheel
				.getCurrentItem()]);
		int month = monthWheel.getCurrentItem() + 1;
		int day = dayWheel.getCurrentItem() + 1;
		
		// Only one Date is created, so all three comparisons below test against the same instant;
		// getYear and getMonth need +1900 and +1 to match year and month.
		Date da = new Date();
		// a date later than today is rejected
		if ((year > (da.getYear() + 1900))
				|| (((year == (da.getYear() + 1900)) && (month > (da.getMonth() + 1))))
				|| (((year == (da.getYear() + 1900))
						&& ((month == (da.getMonth() + 1))) && ((day > da
						.getDate()))))) {
			ToastUtil.showToast(fragment.context,
					fragment.getString(R.string.car_buydate_hint));
		} else {
			// Padding example: month index 2 and day index 8 give month 3 and day 9, which are
			// written as 03 and 09.
			String monthStr = (month < 10) ? "0" + String.valueOf(month)
					: String.valueOf(month);
			String dayStr = (day < 10) ? "0" + String.valueOf(day) : String
					.valueOf(day);

			String newBought = year + "-" + monthStr + "-" + dayStr;
			fragment.saveField("boughtDate", newBought);
			dialog.dismiss();
		}
	}
}
