/*
 * Serves the two pages of the driving-service main screen's pager from the activity's pageViews
 * list. Each page object is the view itself, which is what lets isViewFromObject use a plain
 * identity comparison.
 */
package cn.com.quameren.lecheng.carshop.bossbox.drivingservice;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class DriverPagerAdapter extends PagerAdapter {
    final DriverServiceMainActivity mainActivity;

	DriverPagerAdapter(DriverServiceMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mainActivity.pageViews.get(position));
	}

	@Override
	public int getCount() {
		// The count is fixed at 2, so pageViews must hold at least two views at all times.
		// Otherwise instantiateItem gets an index that is out of bounds.
		return 2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page view is added to the container and returned as its own key. destroyItem later
		// removes that same instance by position.
		container.addView(mainActivity.pageViews.get(position), 0);
		return mainActivity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
