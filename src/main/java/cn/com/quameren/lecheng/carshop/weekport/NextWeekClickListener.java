package cn.com.quameren.lecheng.carshop.weekport;

import android.view.View;

/**
 * Click handler for the next-week button; it calls the fragment's scrollRight.
 */
class NextWeekClickListener implements View.OnClickListener {

	final WeekReportDetailBinder binder;

	NextWeekClickListener(WeekReportDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View aView) {
		binder.fragment.scrollRight();
	}

}
