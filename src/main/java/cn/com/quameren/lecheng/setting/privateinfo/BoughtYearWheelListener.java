/*
 * Keeps the day wheel consistent when the year wheel of the bought-date dialog changes. The day
 * label in view is taken from the list for the old year, where oldValue indexes fragment.years.
 * The day wheel then gets a new adapter for the new year, and the same label is selected again by
 * position.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelChangedListener;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

final class BoughtYearWheelListener implements WheelChangedListener {

	private final PrivateInfoFragment fragment;
	private final WheelView monthWheel;
	private final WheelView dayWheel;

	BoughtYearWheelListener(PrivateInfoFragment fragment,
			WheelView monthWheel, WheelView dayWheel) {
		this.fragment = fragment;
		this.monthWheel = monthWheel;
		this.dayWheel = dayWheel;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// This is read before setupWheel swaps the adapter; after the swap, the day wheel's index
		// would refer to the new year's list.
		String day = fragment
				.getMonthDays(Integer.parseInt(fragment.years[oldValue]),
						monthWheel.getCurrentItem() + 1)[dayWheel
						.getCurrentItem()];

		fragment.setupWheel(
				dayWheel,
				new ArrayWheelAdapter(fragment.getMonthDays(
						Integer.parseInt(fragment.years[newValue]),
						monthWheel.getCurrentItem() + 1)));

		// getMonthDaysIndex maps the saved label to its position in the rebuilt list. The list is
		// built a second time here rather than taken from the adapter.
		int currentItem = fragment
				.getMonthDaysIndex(
						fragment.getMonthDays(
								Integer.parseInt(fragment.years[newValue]),
								monthWheel.getCurrentItem() + 1), day);

		dayWheel.setCurrentItem(currentItem);
	}
}
