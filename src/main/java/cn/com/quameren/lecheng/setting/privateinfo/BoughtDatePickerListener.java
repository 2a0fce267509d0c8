/*
 * Opens a dialog with year, month and day wheels for editing the fragment's bought date, preset
 * from its "yyyy-MM-dd" string. The fragment supplies the year list, the month list, the day list
 * for a given year and month, and indexOf. Change listeners on the year and month wheels are given
 * the other wheels so the day wheel can follow them. The confirm and cancel buttons get their own
 * listeners holding the wheels and the dialog.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

		class BoughtDatePickerListener implements View.OnClickListener {

			final InfoEditFragment fragment;

			BoughtDatePickerListener(InfoEditFragment fragment) {
				this.fragment = fragment;
			}

			@Override
			public void onClick(View v) {
				View dialogView = LayoutInflater.from(fragment.context).inflate(
						R.layout.profile_birthday_select_layout, null);
				Button confirmButton = (Button) dialogView
						.findViewById(R.id.confirmButton);
				Button cancelButton = (Button) dialogView
						.findViewById(R.id.cancelButton);
				WheelView yearWheel = (WheelView) dialogView
						.findViewById(R.id.year_wheel);
				WheelView monthWheel = (WheelView) dialogView
						.findViewById(R.id.month_wheel);
				WheelView dateWheel = (WheelView) dialogView
						.findViewById(R.id.date_wheel);
				// With no stored date, today's date is used, so the splits below always find three
				// dash-separated parts.
				if (TextUtils.isEmpty(fragment.boughtDate)) {
					fragment.boughtDate = new SimpleDateFormat("yyyy-MM-dd")
							.format(new Date());
				}
				fragment.setWheelAdapter(yearWheel, fragment.getYearAdapter());
				// Part 0 of, for example, "2015-03-08" is "2015", which is looked up in
				// fragment.years.
				yearWheel.setCurrentItem(fragment.indexOf(fragment.years, fragment.boughtDate
						.split("-")[0]));
				fragment.setWheelAdapter(monthWheel, new ArrayWheelAdapter(InfoEditFragment.months));
				// A month part like "03" has its leading zero dropped to "3" before the lookup, so
				// months must hold unpadded numbers to match; "11" is kept as it is.
				monthWheel.setCurrentItem(fragment.indexOf(
						InfoEditFragment.months,
						fragment.boughtDate
								.split("-")[1]
								.substring(0, 1)
								.equals("0") ? fragment.boughtDate.split("-")[1]
								.substring(1, 2) : fragment.boughtDate.split("-")[1]));
				// The day list is built from the year now shown and monthWheel position + 1,
				// because wheel positions start at 0 while months start at 1.
				fragment.setWheelAdapter(
						dateWheel,
						new ArrayWheelAdapter(fragment.getDaysInMonth(
								Integer.parseInt(fragment.years[yearWheel
										.getCurrentItem()]), monthWheel
										.getCurrentItem() + 1)));
				// The same list is rebuilt for the lookup; a day like "08" becomes "8", just as
				// the month was.
				dateWheel.setCurrentItem(fragment.indexOf(
						fragment.getDaysInMonth(
								Integer.parseInt(fragment.years[yearWheel
										.getCurrentItem()]), monthWheel
										.getCurrentItem() + 1),
						fragment.boughtDate
								.split("-")[2]
								.substring(0, 1)
								.equals("0") ? fragment.boughtDate.split("-")[2]
								.substring(1, 2) : fragment.boughtDate.split("-")[2]));
				// Listeners are added only after the initial positions are set.
				yearWheel
						.addChangingListener(new DayWheelChangedListener(this, monthWheel,
								dateWheel));
				monthWheel.addChangingListener(new ProfileMonthWheelListener(this,
						yearWheel, dateWheel));
				// The dialog is passed to both button listeners so either one can close it.
				Dialog dialog = new Dialog(fragment.getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(dialogView);
				confirmButton.setOnClickListener(new ProfileDateConfirmListener(this,
						yearWheel, monthWheel, dateWheel, dialog));
				cancelButton.setOnClickListener(new ProfileDismissListener(this,
						dialog));
				dialog.show();
			}
		}
