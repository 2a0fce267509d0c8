package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import android.content.SharedPreferences;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest$CarInfoDetailItem;

import java.util.List;

/**
 * 处理车辆违章的接口。
 */
public interface PeccancyHelper extends SharedPreferences.OnSharedPreferenceChangeListener{
	void start();
	
	void replaceCar(QueryCarInfoRequest$CarInfoDetailItem oldItem, QueryCarInfoRequest$CarInfoDetailItem newItem);
	
	void onLogout();
	
	void selectDefault();
	void selectCar(QueryCarInfoRequest$CarInfoDetailItem car);
	
	QueryCarInfoRequest$CarInfoDetailItem getDefaultCar();
	void addCarToList(QueryCarInfoRequest$CarInfoDetailItem car);
	List<QueryCarInfoRequest$CarInfoDetailItem> getCarList();
	void removeCar(QueryCarInfoRequest$CarInfoDetailItem car);
	
	/**
	 * Rebuilds the car list and the selection from the helper's source.
	 */
	void reload();
}
