/*
 * Turns car-info items into string parameters and starts one of eight statically held request
 * objects, each driven through startRequest with a result callback and later halted with stop.
 * Most public methods first check their arguments, logging and returning without starting anything
 * when input is null or empty, then hand the item to a private helper that picks out the fields
 * that request needs. The peccancy queries pick among three requests by the item's bind flag and
 * id. Each stop method calls stop on the same shared instance used by its matching start method.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.request;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsAddCarInfoRequest.AddedCarInfoDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsQueryPeccancyRequest.PeccancyDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.Logger;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

public class PeccancyRequestFactory {

	/**
	 * One static instance per request kind, created at class load, so every call of a kind in the
	 * process goes through the same object.
	 */
	public static AddCarInfosRequest addCarInfosRequest = new AddCarInfosRequest(); // 新增车辆信息
	public static AddCarInfoRequest addCarInfoRequest = new AddCarInfoRequest(); // 新增车辆信息
	public static DeleteCarInfoRequest deleteCarInfoRequest = new DeleteCarInfoRequest(); // 删除车辆信息
	public static QueryBindPeccancyRequest queryBindPeccancyRequest = new QueryBindPeccancyRequest(); // 查询绑定车辆历史违章信息
	public static QueryUnbindPeccancyRequest queryUnbindPeccancyRequest = new QueryUnbindPeccancyRequest(); // 查询缓存车辆违章信息
	public static QueryUncachedPeccancyRequest queryUncachedPeccancyRequest = new QueryUncachedPeccancyRequest(); // 查询非缓存车辆违章历史信息
	public static UpdateCarInfoRequest updateCarInfoRequest = new UpdateCarInfoRequest(); // 修改车辆信息
	public static QueryCarInfoRequest queryCarInfoRequest = new QueryCarInfoRequest(); // 查询车辆信息
	
	/**
	 * 新增车辆信息
	 * 
	 * @param callback
	 * @param carInfoEntities
	 */
	public static void addCarInfos(ResultCallback<AddedCarInfoDetailBean> callback, CarInfoDetailItem... carInfoEntities) {
		// A null callback, a null array or a zero-length array is only logged; no request starts
		// and the callback is never called.
		if (null == callback || null == carInfoEntities || carInfoEntities.length == 0) {
			Logger.e("addCarInfos param null");
			return;
		}
		
		addCarInfosRequest.startRequest(callback, getAddCarInfosEntity(carInfoEntities));
	}
	
	public static void addCarInfo(ResultCallback<AddedCarInfoDetailBean> callback, CarInfoDetailItem carInfoEntities) {
		if (null == callback || null == carInfoEntities) {
			Logger.e("addCarInfos param null");
			return;
		}
		
		// Unlike the batch form, a single item is sent as three separate strings rather than one
		// joined string.
		addCarInfoRequest.startRequest(callback, getAddCarInfoEntity(carInfoEntities));
	}
	
	private static String[] getAddCarInfoEntity(CarInfoDetailItem carInfoEntity) {
		// Order is plate, vin, ein.
		return new String[] { carInfoEntity.licensePlate, carInfoEntity.vin, carInfoEntity.ein };
	}
	
	/**
	 * Builds one "plate:vin:ein" string per item, in input order; plate A1, vin V9, ein E5 gives
	 * "A1:V9:E5". A null field is appended as the text "null".
	 */
	private static String[] getAddCarInfosEntity(CarInfoDetailItem... carInfoEntities) {
		String[] entities = new String[carInfoEntities.length];
		StringBuilder builder = new StringBuilder();
		CarInfoDetailItem carInfoEntity;
		
		for (int i = 0; i < carInfoEntities.length; i ++) {
			carInfoEntity = carInfoEntities[i];
			builder.append(carInfoEntity.licensePlate).append(":")
					.append(carInfoEntity.vin).append(":")
					.append(carInfoEntity.ein);
			
			entities[i] = builder.toString();
			// Clears the builder so the next item's string does not start with the previous item's
			// text.
			builder.setLength(0);
		}
		
		return entities;
	}
	
	/**
	 * 删除车辆资料
	 * 
	 * @param callback
	 * @param carInfoEntities
	 */
	public static void deleteCarInfos(ResultCallback callback, CarInfoDetailItem... carInfoEntities) {
		if (null == callback || null == carInfoEntities || carInfoEntities.length == 0) {
			Logger.e("deleteCarInfos param null");
			return;
		}
		
		deleteCarInfoRequest.startRequest(callback, getDeleteCarInfosEntity(carInfoEntities));
	}
	
	private static String[] getDeleteCarInfosEntity(CarInfoDetailItem... carInfoEntities) {
		String[] entities = new String[carInfoEntities.length];
		
		for (int i = 0; i < carInfoEntities.length; i ++) {
			// Only the id is sent; an id of 42 becomes "42".
			entities[i] = "" + carInfoEntities[i].id;
		}
		
		return entities;
	}
	
	/**
	 * 查询车辆违章
	 * 
	 * @param callback
	 * @param carInfoEntity
	 */
	public static void queryCarPeccancyWithAll(ResultCallback<PeccancyDetailBean> callback, CarInfoDetailItem carInfoEntity) {
		if (null == callback || null == carInfoEntity) {
			Logger.e("queryCarPeccancy param null");
			return;
		}
		
		// A bound car uses the bind request with an empty parameter; an unbound car with id 0 or
		// more uses the unbind request with its id; an id below zero, such as -1, falls through to
		// the uncached request, which sends vin, ein and plate.
		if (carInfoEntity.isBind) {
			queryBindPeccancyRequest.startRequest(callback, "");
		} else {
			if (carInfoEntity.id > -1) {
				queryUnbindPeccancyRequest.startRequest(callback, "" + carInfoEntity.id);
			} else {
				queryUncachedPeccancyRequest.startRequest(callback, getQueryUncachedCarEntity(carInfoEntity));
			}
		}
	}
	
	/**
	 * 查询车辆违章
	 * 
	 * @param callback
	 * @param carInfoEntity
	 */
	public static void queryCarPeccancyWithStatus(ResultCallback callback, CarInfoDetailItem carInfoEntity, String status) {
		if (null == callback || null == carInfoEntity) {
			Logger.e("queryCarPeccancy param null");
			return;
		}
		
		if (carInfoEntity.isBind) {
			// String concatenation turns a null status into the text "null".
			queryBindPeccancyRequest.startRequest(callback, "" + status);
		} else {
			if (carInfoEntity.id > -1) {
				// Status goes first, then the id.
				queryUnbindPeccancyRequest.startRequest(callback, "" + status, "" + carInfoEntity.id);
			} else {
				// On this path the status is not passed; only the car fields are sent.
				queryUncachedPeccancyRequest.startRequest(callback, getQueryUncachedCarEntity(carInfoEntity));
			}
		}
	}
	
	private static String[] getQueryUncachedCarEntity(CarInfoDetailItem carInfoEntity) {
		// Order here is vin, ein, plate, which differs from the add helpers' order.
		return new String[] { carInfoEntity.vin, carInfoEntity.ein, carInfoEntity.licensePlate };
	}
	
	/**
	 * 修改车辆资料
	 * 
	 * @param callback
	 * @param carInfoEntities
	 */
	public static void updateCarInfo(ResultCallback callback, CarInfoDetailItem carInfoEntities) {
		if (null == callback || null == carInfoEntities) {
			Logger.e("updateCarInfo param null");
			return;
		}
		
		updateCarInfoRequest.startRequest(callback, getUpdateCarInfoEntity(carInfoEntities));
	}
	
	private static String[] getUpdateCarInfoEntity(CarInfoDetailItem carInfoEntity) {
		// Order is id, plate, vin, ein, so the id identifies which record gets the new values.
		return new String[] { "" + carInfoEntity.id, carInfoEntity.licensePlate, carInfoEntity.vin, carInfoEntity.ein };
	}
	
	/**
	 * 查询所有车辆资料
	 * 
	 * @param callback
	 */
	public static void queryAllCarInfos(ResultCallback<CarInfoDetailBean> callback) {
		// No argument check here; the callback is passed as given, with an empty string parameter.
		queryCarInfoRequest.startRequest(callback, "");
	}
	
	/**
	 * Each stop method acts on the shared instance, so it affects whichever call last started that
	 * request kind.
	 */
	public static void stopAddCarInfosRequest() {
		addCarInfosRequest.stop();
	}
	
	public static void stopAddCarInfoRequest() {
		addCarInfoRequest.stop();
	}
	
	public static void stopDeleteCarInfoRequest() {
		deleteCarInfoRequest.stop();
	}
	
	public static void stopQueryBindPeccancyRequest() {
		queryBindPeccancyRequest.stop();
	}
	
	public static void stopQueryUnbindPeccancyRequest() {
		queryUnbindPeccancyRequest.stop();
	}
	
	public static void stopQueryUncachedPeccancyRequest() {
		queryUncachedPeccancyRequest.stop();
	}
	
	public static void stopUpdateCarInfoRequest() {
		updateCarInfoRequest.stop();
	}
	
	public static void stopQueryCarInfoRequest() {
		queryCarInfoRequest.stop();
	}

}
