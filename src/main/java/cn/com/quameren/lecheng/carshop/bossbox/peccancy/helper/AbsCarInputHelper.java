/*
 * Shared base for the car-editing helpers. It holds the view, the car being edited and a working
 * list loaded from PreferenceStore, and checks the three input fields before a subclass adds or
 * replaces a car.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import java.util.ArrayList;

public abstract class AbsCarInputHelper implements CarInputHelper{
	protected final ArrayList<CarInfoDetailItem> cars = new ArrayList<CarInfoDetailItem>();
	protected CarInfoDetailItem selectedItem;
	protected CarInputView view;
	
	public AbsCarInputHelper(CarInputView view) {
		this.view = view;
	}
	
	private boolean isBlank(String value) {
		return value==null || "".equals(value.trim());
	}
	
	@Override
	public void selectCar(CarInfoDetailItem car) {
		this.selectedItem = car;
		// Subclasses search and save this list, so calling selectCar first loads the stored cars
		// that they compare against.
		cars.addAll(PreferenceStore.getCarInfos(MainApplication.appContext));
	}
	
	/**
	 * 确认参数是否合法。
	 */
	protected boolean validateInput(String licensePlate, String ein, String vin) {
		boolean ok = true;
		// The checks run in order and stop at the first failure, so only one message shows. For
		// example, a 6-character plate reports the plate even when vin is also too short.
		if(isBlank(licensePlate) || licensePlate.length() < 7){
			view.showMessage(R.string.str_invalid_plate);
			ok = false;
		}
		else if(isBlank(ein) || ein.length() < 5){
			view.showMessage(R.string.str_invalid_ein);
			ok = false;
		}
		else if(isBlank(vin) || vin.length() < 17){
			view.showMessage(R.string.str_invalid_vin);
			ok = false;
		}
		return ok;
	}
}
