/*
 * Drives the violation screen for a logged-in user and keeps the car list in step with the server.
 * reload calls syncCars, which uses the stored sync state to upload the stored cars, show the
 * empty view or fetch the server list; an upload always ends in a fetch. A successful fetch
 * rebuilds the list with the account's own car first, sorts bound cars to the front and selects
 * the first car. When no car is left, a status text is shown instead. syncOk and serverError carry
 * the outcome into showStatus, and the stored violation ids drive the new-violation flag.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsAddCarInfoRequest.AddedCarInfoDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.PeccancyRequestManager;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.login.requests.LoginStatusBean;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * 在用户登录后使用的 {@link PeccancyHelper} 的实现。
 */
public class LoginPeccancyHelper extends AbsPeccancyHelper{
	/**
	 * Owned list. getCarList wraps it, and it is rebuilt on every successful fetch.
	 */
	private final ArrayList<CarInfoDetailItem> cars = new ArrayList<CarInfoDetailItem>();
	/**
	 * Set to true by start and by sync state 2 (the upload paths) and to false on plain fetch
	 * paths. It picks which branch of showStatus runs.
	 */
	private boolean syncOk = true;
	/**
	 * serverError is written by every upload and fetch response; this class only reads localError
	 * and errorMessage.
	 */
	boolean serverError=false, localError=false;
	String errorMessage="";
	
	public LoginPeccancyHelper(PeccancyView view) {
		super(view);
	}

	/**
	 * 将用户在服务器上的汽车信息插入本地列表中。
	 */
	private void loadCarsFromServer(CarInfoDetailBean bean) {
		cars.clear();
		// 插入第一个(当前)用户的汽车设置。
		if (PreferenceStore.hasVehicleInfo()) {
			LoginStatusBean status = PreferenceStore.getLoginStatus();
			// The account's own car is added first and marked bound, with its id parsed from the
			// vehicle id string. Integer.parseInt throws if that string is not a number.
			CarInfoDetailItem item = new CarInfoDetailItem(Integer.parseInt(status.getVehicleId()),status.getLicensePlate(), status.getEin(), status.getVin(),true);
			cars.add(item);
		}
		
		List<CarInfoDetailItem> items = bean.items;
		if (items != null && items.size() > 0) {
			for (CarInfoDetailItem item : items) {
				// Server cars with incomplete details, or equal to one already listed, are
				// skipped, so the account's own car is not listed twice.
				if (item.isInfoCompleted() && !cars.contains(item)) {// 信息完整，且不在列表中
					cars.add(item);
				}
			}
		}
	}

	/**
	 * 显示指定汽车的违章内容。
	 * @param car  汽车信息。
	 * @param bean 违章查询结果。
	 */
	private void showPeccancyForCar(CarInfoDetailItem car, PeccancyDetailBean bean){
		List<PeccancyDetailItem> list = new ArrayList<PeccancyDetailItem>();
		List<PeccancyDetailItem> items = bean.items;
		if(items != null)list.addAll(items);

		view.showPeccancies(car, list);
	}

	/**
	 * 将汽车信息上传至服务器。
	 */
	private void uploadCars(CarInfoDetailItem[] items) {
		beginRequest();
		PeccancyRequestManager.addCarInfos(new AddInfoLoader() {
			@Override
			public void onCompleted(AddedCarInfoDetailBean response) {
				// A null or failed upload sets serverError, but the server list is fetched either
				// way.
				serverError = response == null || !response.succeed();
				fetchCarsFromServer();
			}
		}, items);
	}

	/**
	 * 记录查看过的车辆的违章状态。用于记录状态变化。
	 */
	private void recordCarSeen(CarInfoDetailItem item){
		if(item != null){
			// Viewing a car removes its id from the stored set of ids with new violations, and the
			// flag is then recomputed.
			PreferenceStore.removePeccancyId(MainApplication.appContext, ""+item.id);
		}
		updatePeccancyFlag();
	}

	/**
	 * 查看用户的车辆的新增违章状况。
	 */
	private void updatePeccancyFlag(){
		Set<String> set = PreferenceStore.getPeccancyIds(MainApplication.appContext);
		List<CarInfoDetailItem> cars = getCarList();
		if (set.size() == 0 || cars.size() == 0){
			view.setHasPeccancy(false);
		}
		else{
			for(CarInfoDetailItem item : cars){
				// Cars with id -1, such as locally created ones, are skipped. The first id found
				// in the stored set raises the flag and stops the scan.
				if(item.id > -1 && set.contains(""+item.id)){
					view.setHasPeccancy(true);
					return;
				}
			}

			view.setHasPeccancy(false);
		}
	}
	
	/**
	 * 更新指定车辆的违章状态。
	 */
	private void refreshCar(final CarInfoDetailItem car){
		recordCarSeen(car);
		view.showPlate(car.licensePlate, cars.size() >= 0);
		beginRequest();
		PeccancyRequestManager.queryCarPeccancy(new PeccancyLoader() {
			@Override
			public void onCompleted(PeccancyDetailBean bean) {
				// The result is shown only if this car is still first in the list when the answer
				// arrives; otherwise the reply is dropped.
				if(car.equals( getDefaultCar())) {
					showPeccancyForCar(car, bean);
				}
			}
		}, car);
	}

	// -------------- 核心算法
	/**
	 * 同步汽车信息。
	 */
	private void syncCars(){
		ArrayList<CarInfoDetailItem> list = PreferenceStore.getCarInfos(MainApplication.appContext);
		
		if(list.size()>0){
			// State 0 with pending local edits shows the empty view. State 0 without edits, and
			// any state other than 2, fetches from the server. State 2 uploads the stored cars
			// first.
			switch(PreferenceStore.getSyncState(MainApplication.appContext)){
			case 0:
				if(PreferenceStore.isCarInfoChanged(MainApplication.appContext)){
					view.hideLoading();
					view.showEmpty();
				}
				else{
					syncOk=false;
					fetchCarsFromServer();
				}
				break;
			case 2:
				CarInfoDetailItem[] items = new CarInfoDetailItem[list.size()];
				list.toArray(items);
				
				uploadCars(items);
				syncOk=true;
				break;
			default:
				syncOk=false;
				fetchCarsFromServer();
				break;
			}
		}
		else{
			// With no stored cars nothing is pending, so the changed flag is cleared before
			// fetching.
			PreferenceStore.saveCarInfoChanged(MainApplication.appContext, false);
			
			syncOk=false;
			fetchCarsFromServer();
		}
	}
	
	/**
	 * 从服务器获取汽车信息。
	 */
	final void fetchCarsFromServer(){
		beginRequest();

		PeccancyRequestManager.queryCarInfos(new FetchLoader() {
			@Override
			public void onCompleted(CarInfoDetailBean bean) {
				if (bean != null && bean.succeed()) {
					serverError = false;
					loadCarsFromServer(bean);
					sortCars();
				} else {
					serverError = true;
				}
				// Runs after both success and failure. After a failed fetch the list keeps its
				// previous contents and the first of those cars is refreshed.
				loadSelectedCar();
			}
		});
	}
	
	/**
	 * 对 {@link #cars} 进行排序。
	 */
	final void sortCars(){
		Collections.sort(cars, new CarBindComparator(this));
	}
	
	/**
	 * 读取默认汽车信息并更新界面。
	 */
	final void loadSelectedCar(){
		selectedItem = getDefaultCar();
		// An empty list shows the status text and hides both the car list and the new-violation
		// flag; otherwise the first car is refreshed.
		if(selectedItem==null){
			showStatus();

			view.setCarsVisible(false);
			view.setHasPeccancy(false);
		}
		else{
			refreshCar(selectedItem);
		}
	}
	
	/**
	 * 在发出请求之前通知界面。
	 */
	private void beginRequest(){
		view.showLoading();
	}
	
	
	/**
	 * 在获取到服务器返回结果后根据结果显示不同的状态信息。
	 */
	final void showStatus(){
		view.hideLoading();
		
		// Example: start sets syncOk to true. If the following fetch then fails with localError
		// false and no errorMessage, the text shown is str_get_car_failed.
		if(syncOk){
			if (serverError) {
				if(localError)
					view.showText(view.getString2(R.string.str_connect_error));
				else
					view.showInfoText(TextUtils.isEmpty(errorMessage) ? view.getString2(R.string.str_get_car_failed) : errorMessage);
			} else {
				view.showInfoText(TextUtils.isEmpty(errorMessage) ? view.getString2(R.string.str_auth_success) : errorMessage);
			}
		}
		else{
			if(localError)
				view.showText("");
			else
				view.showInfoText(TextUtils.isEmpty(errorMessage) ? view.getString2(R.string.str_get_car_failed) : errorMessage);
		}
	}
	
	// ----------- 接口实现
	@Override
	public void start(){
		syncOk = true;
		
		// Stores sync state 2 and uploads every stored car. The upload callback then fetches the
		// server list.
		PreferenceStore.saveSyncState(MainApplication.appContext, 2);
		
		ArrayList<CarInfoDetailItem> list = PreferenceStore.getCarInfos(MainApplication.appContext);
		CarInfoDetailItem[] items = new CarInfoDetailItem[list.size()];
		list.toArray(items);
		
		uploadCars(items);
	}
	
	@Override
	public void replaceCar(CarInfoDetailItem oldItem, CarInfoDetailItem newItem) {
		// Replacing in place keeps the sorted position. An unknown old car leaves the list
		// unchanged but can still change the selection.
		int pos = cars.indexOf(oldItem);
		if(pos >= 0){
			cars.remove(pos);
			cars.add(pos, newItem);
		}
		
		if(oldItem.equals(selectedItem)){
			selectCar(newItem);
		}
	}

	@Override
	public void onLogout() {
		// Storing state -1 makes a later syncCars take the default branch and fetch again. The
		// same state makes ServerCarInputHelper skip its local writes.
		PreferenceStore.saveSyncState(MainApplication.appContext, -1);
		PreferenceStore.saveCarInfoChanged(MainApplication.appContext, true);

		syncOk = false;
		fetchCarsFromServer();
	}
	
	@Override
	public void selectCar(CarInfoDetailItem car) {
		this.selectedItem = car;

		if (selectedItem == null){
			view.setCarsVisible(false);
		}
		else {
			view.showPlate(selectedItem.licensePlate, cars.size() >= 0);
			queryPeccancy(car);
		}
		
		// Runs even for a null car, in which case it only recomputes the flag.
		recordCarSeen(car);
	}
	
	@Override
	public CarInfoDetailItem getDefaultCar() {
		List<CarInfoDetailItem> list = getCarList();
		return list.size()==0 ? null : list.get(0);
	}

	@Override
	public void addCarToList(CarInfoDetailItem car) {
		// The size check comes before the add, so only a first car is selected, and selecting it
		// queries its violations.
		if(getCarList().size()==0){
			selectCar(car);
		}
		if(!cars.contains(car)) cars.add(car);
	}
	
	@Override
	public List<CarInfoDetailItem> getCarList() {
		// Each call returns a new synchronized wrapper over the same list, and only access through
		// that wrapper is synchronized.
		return Collections.synchronizedList(cars);
	}

	@Override
	public void removeCar(CarInfoDetailItem car) {
		cars.remove(car);
		onCarChanged(car);
	}
	
	@Override
	public void reload() {
		// Hides the car list and shows loading until the sync path reports back.
		view.setCarsVisible(false);
		
		beginRequest();
		syncCars();
	}

	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		super.onSharedPreferenceChanged(sharedPreferences, key);
		
		// Reacts only to this key. If the selected car's id is among the stored new-violation ids,
		// the default car is reselected, which queries again and clears that id. Otherwise only
		// the flag is recomputed.
		if("setPeccancyNewShow".equals(key)){
			if (selectedItem != null && PreferenceStore.hasPeccancyId(MainApplication.appContext, ""+selectedItem.id))
				selectDefault();
			else
				updatePeccancyFlag();
		}
	}
}
