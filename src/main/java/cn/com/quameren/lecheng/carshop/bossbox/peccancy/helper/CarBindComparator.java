/*
 * Orders cars so that bound ones (isBind true) come before unbound ones; LoginPeccancyHelper sorts
 * its list with it.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

import java.util.Comparator;

/**
 * 已绑定的汽车排在前面。
 */
class CarBindComparator implements Comparator {
	final LoginPeccancyHelper helper;

	CarBindComparator(LoginPeccancyHelper helper) {
		this.helper = helper;
	}

	public int compareByBind(CarInfoDetailItem car1,
			CarInfoDetailItem car2) {
		int ret = 0;
		// Equal flags return 0, and Collections.sort is stable, so each group keeps its existing
		// order.
		if (car1.isBind == car2.isBind)
			ret = 0;
		else
			ret = car1.isBind ? -1 : 1;
		return ret;
	}

	@Override
	public int compare(Object x, Object y) {
		return compareByBind((CarInfoDetailItem) x,
				(CarInfoDetailItem) y);
	}
};
