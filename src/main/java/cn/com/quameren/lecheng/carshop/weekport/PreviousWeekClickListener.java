package cn.com.quameren.lecheng.carshop.weekport;

import android.view.View;

/**
 * Click handler for the previous-week button; it calls the fragment's scrollLeft.
 */
class PreviousWeekClickListener implements View.OnClickListener {

	final WeekReportDetailBinder binder;

	PreviousWeekClickListener(WeekReportDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View aView) {
		binder.fragment.scrollLeft();
	}
}
