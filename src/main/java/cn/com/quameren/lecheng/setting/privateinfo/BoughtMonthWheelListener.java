/*
 * Keeps the day wheel consistent when the month wheel of the bought-date dialog changes. It reads
 * the day label shown before the change from the list built for the old month, rebuilds the day
 * wheel's adapter for the new month, and then selects that same label in the new list.
 */
package cn.com.quameren.lecheng.setting.privateinfo;

import cn.com.quameren.lecheng.setting.privateinfo.wheel.ArrayWheelAdapter;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelChangedListener;
import cn.com.quameren.lecheng.setting.privateinfo.wheel.WheelView;

final class BoughtMonthWheelListener implements WheelChangedListener {

	private final PrivateInfoFragment fragment;
	private final WheelView monthWheel;
	private final WheelView dayWheel;

	BoughtMonthWheelListener(PrivateInfoFragment fragment,
			WheelView monthWheel, WheelView dayWheel) {

		this.fragment = fragment;
		this.monthWheel = monthWheel;
		this.dayWheel = dayWheel;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// This lookup must run before setupWheel replaces the adapter, because the day wheel's
		// current index only matches the list for the old month (oldValue + 1).
		String day = fragment.getMonthDays(
				Integer.parseInt(fragment.years[monthWheel.getCurrentItem()]),
				oldValue + 1)[dayWheel.getCurrentItem()];

		fragment.setupWheel(
				dayWheel,
				new ArrayWheelAdapter(fragment.getMonthDays(
						Integer.parseInt(fragment.years[monthWheel
								.getCurrentItem()]), newValue + 1)));

		int currentItem = fragment.getMonthDaysIndex(fragment
				.getMonthDays(
						Integer.parseInt(fragment.years[monthWheel
								.getCurrentItem()]), newValue + 1), day);

		// The index is applied only after the new adapter is installed, since it was computed
		// against the new month's list.
		dayWheel.setCurrentItem(currentItem);
	}
}
