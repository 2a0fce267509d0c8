/*
 * Confirm handler for a date dialog reached through picker.fragment. It checks the wheel selection
 * the same way as the bought-date confirm handler, rejecting any date after today with a toast.
 * Otherwise it writes the zero-padded year-month-day string into the fragment's inputText instead
 * of calling saveField, and then closes the dialog.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Dialog;
import android.view.View;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.util.ToastUtil;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

import java.util.Date;

final class ProfileDateConfirmListener implements View.OnClickListener {

	private final BoughtDatePickerListener picker;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final Dialog dialog;

	ProfileDateConfirmListener(BoughtDatePickerListener picker,
			WheelView yearWheel, WheelView monthWheel, WheelView dayWheel,
			Dialog dialog) {

		this.picker = picker;
		this.yearWheel = yearWheel;
		this.monthWheel = monthWheel;
		this.dayWheel = dayWheel;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		int year = Integer.parseInt(picker.fragment.years[yearWheel
				.getCurrentItem()]);
		// Wheel indices are zero-based: for example, month index 11 and day index 0 give 12 and 1,
		// so the text ends in -12-01.
		int month = monthWheel.getCurrentItem() + 1;
		int day = dayWheel.getCurrentItem() + 1;
		// A single Date is used, so the year, month and day comparisons all see the same moment.
		Date da = new Date();
		// a date later than today is rejected
		if ((year > (da.getYear() + 1900))
				|| (((year == (da.getYear() + 1900)) && (month > (da.getMonth() + 1))))
				|| (((year == (da.getYear() + 1900))
						&& ((month == (da.getMonth() + 1))) && ((day > da
						.getDate()))))) {
			ToastUtil.showToast(picker.fragment.context,
					picker.fragment.getString(R.string.car_buydate_hint));
		} else {
			String monthStr = (month < 10) ? "0" + String.valueOf(month)
					: String.valueOf(month);
			String dayStr = (day < 10) ? "0" + String.valueOf(day) : String
					.valueOf(day);
			picker.fragment.inputText.setText(year + "-" + monthStr + "-" + dayStr);
			dialog.dismiss();
		}
	}
}
