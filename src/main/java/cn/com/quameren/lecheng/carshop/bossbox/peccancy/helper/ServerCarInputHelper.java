/*
 * Edits cars for a logged-in user by sending each add or update to the server and mirroring the
 * result locally. addCar validates the input, then updates the selected car (keeping its id) or
 * adds a new one. A failed reply reaches the view as an error. A successful reply is written to
 * the stored list only while the stored sync state is not negative, and the view is told of the
 * new or replaced car either way.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsAddCarInfoRequest.AddedCarInfoDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.PeccancyRequestManager;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;

/**
 * 用户登陆状态下处理的汽车信息编辑。
 */
public class ServerCarInputHelper extends AbsCarInputHelper{	
	public ServerCarInputHelper(CarInputView view) {
		super(view);
	}

	private void handleAddResult(AddedCarInfoDetailBean bean) {
		if (bean.succeed()) {
			// Uses the first returned item, converted with transferToCarInfo, as the added car.
			saveCarLocally(bean.item.get(0).transferToCarInfo());
		} else {
			view.showErrorMessage(bean.resCode,bean.getMessage());
		}
	}
	
	final void handleQueryResult(BaseResponse bean, CarInfoDetailItem car){
		if (bean.succeed()){
			updateCar(car);
		}
		else{
			view.showFailure(bean.resCode,bean.getMessage());
		}
	}

	/**
	 * 获取车辆信息同步状态。
	 * @return 同步状态不小于0时为true。
	 */
	private boolean isCarInfoSynced(){
		// Example: after LoginPeccancyHelper.onLogout stores -1 this returns false, so edits reach
		// only the server and the view. The state 2 stored by start makes it true.
		return PreferenceStore.getSyncState(MainApplication.appContext) >= 0;
	}
	/**
	 * 在本地保存汽车信息。
	 */
	private void saveCarLocally(CarInfoDetailItem car) {
		if (isCarInfoSynced()) {
			// Stored copies drop the server id and bound flag (id -1, false), the same form that
			// LocalCarInputHelper saves.
			CarInfoDetailItem carinfo = new CarInfoDetailItem(-1,	car.licensePlate, car.ein, car.vin,false);
			if (!cars.contains(carinfo)) {
				cars.add(carinfo);
				PreferenceStore.saveCarInfos(MainApplication.appContext, cars);
			}
		}

		view.onCarAdded(car);
	}
	
	/**
	 * 更新汽车信息。
	 */
	private void updateCar(CarInfoDetailItem car) {
		if (isCarInfoSynced()) {
			CarInfoDetailItem carinfo = new CarInfoDetailItem(-1,	car.licensePlate, car.ein, car.vin,false);

			// 于本地列表中替换，位置不变
			int pos = cars.indexOf(selectedItem);
			if (pos >= 0) {
				cars.remove(pos);
				if (!cars.contains(carinfo))
					cars.add(pos, carinfo);
			} else if (!cars.contains(carinfo)) {
				cars.add(carinfo);
			}

			PreferenceStore.saveCarInfos(MainApplication.appContext, cars);
		}

		view.onCarReplaced(selectedItem, car);
	}
	
	/**
	 * 通知服务器添加汽车信息。
	 */
	private void  addCarAfterLogin(final String licensePlate, final String ein, final String vin){
		view.hideLoading2();
		PeccancyRequestManager.addCarInfo(new AddCarResultHandler() {
			@Override
			public void onCompleted(AddedCarInfoDetailBean bean) {
				handleAddResult(bean);
			}
		}, new CarInfoDetailItem(-1, licensePlate, ein, vin, false));
	}

	/**
	 * 通知服务器更新当前选中的汽车信息。
	 */
	private void updateCarOnServer(String licensePlate, String ein, String vin){
		// Keeps the selected car's id so the server updates that record. selectedItem is non-null
		// here because addCar checks it first.
		final CarInfoDetailItem car = new CarInfoDetailItem(selectedItem.id, licensePlate, ein, vin, false);
		
		view.hideLoading2();
		PeccancyRequestManager.updateCarInfo(new CarInputLoader() {
			
			@Override
			public void onCompleted(BaseResponse bean) {
				handleQueryResult(bean, car);
			}
		}, car);
	}
	
	/**
	 * 校验参数。若有问题，直接提示；
	 * 若无，则更新当前选中的汽车，没有选中的汽车时添加新汽车。
	 */
	@Override
	public void addCar(String licensePlate, String ein, String vin) {
		// Only valid input reaches the server. An existing selection means update, and no
		// selection means add.
		if (validateInput(licensePlate, ein, vin)) {
			if (selectedItem != null) {
				updateCarOnServer(licensePlate, ein, vin);
			} else {
				addCarAfterLogin(licensePlate, ein, vin);
			}
		}
	}
}
