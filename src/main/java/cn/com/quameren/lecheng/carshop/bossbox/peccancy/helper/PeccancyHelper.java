/*
 * Contract for the violation-screen helpers, which also listen for SharedPreferences changes;
 * PeccancyHelperFactory returns the logged-in or the local implementation.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import android.content.SharedPreferences;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

import java.util.List;

/**
 * 处理车辆违章的接口。
 */
public interface PeccancyHelper extends SharedPreferences.OnSharedPreferenceChangeListener{
	/**
	 * The logged-in helper uploads the stored cars here; the base class does nothing.
	 */
	void start();
	
	void replaceCar(CarInfoDetailItem oldItem, CarInfoDetailItem newItem);
	
	void onLogout();
	
	void selectDefault();
	void selectCar(CarInfoDetailItem car);
	
	CarInfoDetailItem getDefaultCar();
	void addCarToList(CarInfoDetailItem car);
	List<CarInfoDetailItem> getCarList();
	void removeCar(CarInfoDetailItem car);
	
	void reload();
}
