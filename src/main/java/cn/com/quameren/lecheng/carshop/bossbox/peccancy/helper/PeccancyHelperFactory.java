/*
 * Picks the violation helper from the stored login flag: LoginPeccancyHelper when logged in,
 * otherwise LocalPeccancyHelper. The flag is read on each call, so a login change needs a new
 * helper.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.util.PreferenceStore;

/**
 * 用于建立违章处理对象。用{@link #createHelper(PeccancyView)} 创建 {@link PeccancyHelper} 的实现。
 */
public class PeccancyHelperFactory {
	/**
	 * 创建对象。
	 * @param view 违章查询界面对象。
	 */
	public PeccancyHelper createHelper(PeccancyView view){
		PeccancyHelper helper;

		if(PreferenceStore.isLogin(MainApplication.appContext))
			helper = new LoginPeccancyHelper(view);
		else
			helper = new LocalPeccancyHelper(view);
		
		return helper;
	}
}
