/*
 * Keeps the day wheel of this date dialog in step with its month wheel. Before the adapter is
 * replaced, it reads the label at the day wheel's position from the old month's list (oldValue +
 * 1). It then installs a list for the new month (newValue + 1) and reselects that label by
 * position.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelChangedListener;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

final class ProfileMonthWheelListener implements WheelChangedListener {

	private final BoughtDatePickerListener picker;
	private final WheelView monthWheel;
	private final WheelView dayWheel;

	ProfileMonthWheelListener(BoughtDatePickerListener picker,
			WheelView monthWheel, WheelView dayWheel) {

		this.picker = picker;
		this.monthWheel = monthWheel;
		this.dayWheel = dayWheel;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		// The +1 turns the wheel's zero-based month index into the 1-based month passed to
		// getDaysInMonth. This read must come before setWheelAdapter.
		String day = picker.fragment.getDaysInMonth(
				Integer.parseInt(picker.fragment.years[monthWheel
						.getCurrentItem()]), oldValue + 1)[dayWheel
				.getCurrentItem()];

		picker.fragment.setWheelAdapter(
				dayWheel,
				new ArrayWheelAdapter(picker.fragment.getDaysInMonth(
						Integer.parseInt(picker.fragment.years[monthWheel
								.getCurrentItem()]), newValue + 1)));

		// The index is looked up in the new month's list, so a day that month lacks maps to
		// whatever indexOf returns for a missing label.
		int currentItem = picker.fragment.indexOf(
				picker.fragment.getDaysInMonth(
						Integer.parseInt(picker.fragment.years[monthWheel
								.getCurrentItem()]), newValue + 1), day);

		// Set only after setWheelAdapter, because currentItem is an index into the new list.
		dayWheel.setCurrentItem(currentItem);
	}
}
