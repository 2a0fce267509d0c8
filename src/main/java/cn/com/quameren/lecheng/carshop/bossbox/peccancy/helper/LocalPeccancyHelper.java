/*
 * Drives the violation screen without a login, using the cars stored in PreferenceStore. reload
 * refills the list and selects its first car. Selecting a car shows its plate and starts a
 * violation query, while an empty selection toggles the car list. replaceCar, addCarToList and
 * removeCar change only the in-memory list.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于用户在未登录状态下处理车辆违章的对象。
 */
public class LocalPeccancyHelper extends AbsPeccancyHelper {
	protected final ArrayList<CarInfoDetailItem> cars = new ArrayList<CarInfoDetailItem>();
	
	public LocalPeccancyHelper(PeccancyView view) {
		super(view);
	}

	@Override
	public void replaceCar(CarInfoDetailItem oldItem,
			CarInfoDetailItem newItem) {
		cars.remove(oldItem);
		// The new car goes to the end of the list, not to the old car's position.
		cars.add(newItem);
		
		if(selectedItem != null){
			if(selectedItem.equals(oldItem)){
				selectCar(newItem);
			}
		}
	}

	@Override
	public void selectCar(CarInfoDetailItem car) {
		this.selectedItem = car;
		if ( selectedItem == null){
			// With no selection, the car list is made visible only when the list is empty.
			view.setCarsVisible( cars.size() > 0 ? false : true);
		}else {
			view.showPlate(selectedItem.licensePlate, cars.size() < 1 ? false : true);
			queryPeccancy(car);
		}
	}

	@Override
	public CarInfoDetailItem getDefaultCar() {
		return cars.size()==0 ? null : cars.get(0);
	}

	@Override
	public void addCarToList(CarInfoDetailItem car) {
		cars.add(car);
		// Only the first car added is selected automatically; later cars just join the list.
		if(cars.size() == 1)
			selectCar(car);
	}
	
	@Override
	public List<CarInfoDetailItem> getCarList() {
		return cars;
	}
	
	@Override
	public void removeCar(CarInfoDetailItem car) {
		if(cars.contains(car)){
			cars.remove(car);
			onCarChanged(car);
		}
	}
	
	/**
	 * 获取本地存储的车辆信息。
	 */
	@Override
	public void reload() {
		// Replaces the list, then selects the first stored car, or null when there is none.
		cars.clear();
		cars.addAll(PreferenceStore.getCarInfos(MainApplication.appContext));
		selectedItem = getDefaultCar();
		
		selectDefault();
	}
}
