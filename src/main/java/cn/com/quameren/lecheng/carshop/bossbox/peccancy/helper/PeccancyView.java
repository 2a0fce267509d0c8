/*
 * Screen callbacks that the violation helpers drive: loading state, plate, car list visibility,
 * the new-violation flag, and result or status text.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

import java.util.List;

/**
 * 规范了违章查询需要实现的界面功能。
 */
public interface PeccancyView {
	/**
	 * Resolves a string resource id; LoginPeccancyHelper builds its status texts with it.
	 */
	String getString2(int resId);
	
	void showCarError(CarInfoDetailItem car, int error);
	void showPeccancies(CarInfoDetailItem car, List<PeccancyDetailItem> items);

	void showPlate(String licensePlate, boolean existed);

	void setCarsVisible(boolean visible);
	void setHasPeccancy(boolean known);
	
	void showInfoText(String text);
	void showText(String text);
	
	void showEmpty();
	void showLoading();
	void hideLoading();
}
