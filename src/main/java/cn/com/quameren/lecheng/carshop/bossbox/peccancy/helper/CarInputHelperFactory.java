/*
 * Chooses the car-editing helper from the stored login flag: the server-backed helper when logged
 * in, otherwise the local one that only writes to PreferenceStore.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

/**
 * 用于建立汽车信息编辑对象。用{@link #createHelper(CarInputView)} 创建 {@link CarInputHelper} 的实现。
 */
public class CarInputHelperFactory {
	/**
	 * 创建对象。
	 * @param view 汽车信息编辑界面对象。
	 */
	public CarInputHelper createHelper(CarInputView view){
		CarInputHelper helper;
		if (PreferenceStore.isLogin(MainApplication.appContext))
			helper = new ServerCarInputHelper(view);
		else
			helper = new LocalCarInputHelper(view);
		return helper;
	}
}
