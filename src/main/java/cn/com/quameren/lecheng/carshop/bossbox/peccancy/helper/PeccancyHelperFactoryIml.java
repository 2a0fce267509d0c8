/*
 * Picks the helper for the violation screen from the stored login flag: a logged-in helper when
 * set, otherwise the unlogged one, each given the callback.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.util.SpManager;

public class PeccancyHelperFactoryIml {
    public PeccancyHelper createPeccancyHelper(PeccancyView callback) {
        return SpManager.getIsLogin(MainApplication.mContext) ?
                new LoginPeccancyHelper(callback) : new UnloginPeccancyHelper(callback);
    }
}
