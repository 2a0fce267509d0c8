package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

/**
 * 处理汽车信息编辑的接口。
 */
public interface CarInputHelper {
	/**
	 * 添加汽车信息。不同实现对不同次用户登录状态的处理不同。
	 */
	void addCar(String licensePlate, String ein, String vin);
	
	/**
	 * 进入当前界面时调用。
	 */
	void selectCar(CarInfoDetailItem car);
}
