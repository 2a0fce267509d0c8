/*
 * Shared base for the violation-screen helpers. Subclasses keep the car list and the selection,
 * while this class runs the violation query for a car and sends the server answer to the view as a
 * list or an error code. Removing the selected car falls back to the default car. start and
 * onLogout do nothing here, and the preference listener only logs.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import android.content.SharedPreferences;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailItem;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.PeccancyRequestManager;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.pushserver.util.MessageLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 为 {@link PeccancyHelper} 的基本实现。
 */
public abstract class AbsPeccancyHelper implements PeccancyHelper, SharedPreferences.OnSharedPreferenceChangeListener {
	protected PeccancyView view;
	protected CarInfoDetailItem selectedItem;
	
	protected AbsPeccancyHelper(PeccancyView view) {
		this.view = view;
	}

	@Override
	public void start() {
		// 子类重载
	}
	
	/**
	 * 根据服务器返回的结果更新界面。
	 */
	protected void handlePeccancyResult(PeccancyDetailBean bean){
		if(bean.succeed()){
			List<PeccancyDetailItem> list = new ArrayList<PeccancyDetailItem>();
			List<PeccancyDetailItem> items = bean.items;
			// Copies into a new list, so the view gets a non-null list even when the response
			// carries no items.
			if(items != null)list.addAll(items);

			view.showPeccancies(selectedItem, list);			
		}
		else{
			view.showCarError(selectedItem, bean.resCode);
		}
	}
	
	/**
	 * 汽车列表有变时调用。
	 */
	protected void onCarChanged(CarInfoDetailItem car){
		// Only removing the car on screen forces a new selection. The default is null when the
		// list is empty, and both subclass selectCar methods handle null.
		if(car.equals(selectedItem)){
			selectCar(getDefaultCar());
		}
	}

	@Override
	public void onLogout() {
		// 子类重载
	}
	
	/**
	 * 启动违章查询。
	 */
	protected void queryPeccancy(final CarInfoDetailItem car){
		view.showLoading();
		PeccancyRequestManager.queryCarPeccancy(new PeccancyLoader() {
			@Override
			public void onCompleted(PeccancyDetailBean bean) {
				// The result is shown against selectedItem as it is when the query completes, not
				// against the car that was queried.
				handlePeccancyResult(bean);
			}
		}, car);
	}

	/**
	 * 选择汽车列表中的默认汽车。
	 */
	@Override
	public void selectDefault(){
		// Keeps an existing selection and falls back to the first car only when nothing is
		// selected.
		if(this.selectedItem==null)this.selectedItem=getDefaultCar();
		selectCar(selectedItem);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		MessageLogger.d("OnSharedPreferenceChangeListener.reciverMessage key="+key);
	}
}
