package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

/**
 * 规范了需要实现的界面方法。
 */
public interface CarInputView {
	/**
	 * 显示消息。
	 * @param resId 字符串资源id
	 */
	void showMessage(int resId);
	/**
	 * 显示错误码及错误消息。
	 * @param id   错误码
	 * @param msg  错误消息
	 */
	void showErrorMessage(int id, String msg);
	/**
	 * 在添加新汽车后通知UI更新。
	 * @param car 新添加的汽车信息。
	 */
	void onCarAdded(CarInfoDetailItem car);
	/**
	 * 在替换或更新汽车后通知UI更新。
	 * @param selected 被替换的汽车信息
	 * @param newer 新的汽车信息
	 */
	void onCarReplaced(CarInfoDetailItem selected, CarInfoDetailItem newer);
	
	/**
	 * 隐藏第二个进度条。
	 */
	void hideLoading2();
	
	/**
	 * 显示失败消息
	 * @param id 错误码
	 * @param defaultMsg 错误消息
	 */
	void showFailure(int id, String defaultMsg);
	
	/**
	 * 数据变化时调用
	 */
	void onDataChanged();
}
