/*
 * Edits the car list without a login, storing every change in PreferenceStore and marking the
 * stored list as changed. addCar validates the input and rejects duplicates. It then replaces the
 * selected car in place, or appends a new car when none is selected.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

/**
 * 用户在没有登陆状态下使用的汽车编辑对象。
 */
public class LocalCarInputHelper extends AbsCarInputHelper{
	
	public LocalCarInputHelper(CarInputView view) {
		super(view);
	}

	private void addCarLocally(CarInfoDetailItem car){
		cars.add(car);
		PreferenceStore.saveCarInfos(MainApplication.appContext, cars);
		// Sets the changed flag that LoginPeccancyHelper.syncCars reads when sync state is 0,
		// where it decides between showing the empty view and fetching.
		PreferenceStore.saveCarInfoChanged(MainApplication.appContext, true);
		
		view.onCarAdded(car);
	}
	
	private void updateCarLocally(CarInfoDetailItem car){
		int pos = cars.indexOf(selectedItem);
		// When the selected car is not in the list nothing is saved, but the view is still told
		// about the replacement.
		if(pos >= 0){
			cars.remove(pos);
			cars.add(pos, car);
			PreferenceStore.saveCarInfos(MainApplication.appContext, cars);
			PreferenceStore.saveCarInfoChanged(MainApplication.appContext, true);
		}
		
		view.onCarReplaced(selectedItem, car);
	}
	
	@Override
	public void addCar(String licensePlate, String ein, String vin) {
		if(validateInput(licensePlate, ein, vin)){
			// 在本地记录任何无误的数据
			CarInfoDetailItem car = new CarInfoDetailItem(-1, licensePlate, ein, vin, false);
			
			// The duplicate test uses CarInfoDetailItem.equals against the stored list. Every car
			// added here carries id -1 and isBind false.
			if(cars.contains(car)){
				view.showMessage(R.string.str_car_exists);
			}
			else{
				car = new CarInfoDetailItem(-1, licensePlate, ein, vin, false);

				if(selectedItem != null){// 本地替换
					updateCarLocally(car);
				}
				else{// 本地添加
					addCarLocally(car);
				}
			}
		}
	}
}
