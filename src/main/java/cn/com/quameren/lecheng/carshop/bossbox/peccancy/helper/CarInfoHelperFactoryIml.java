/*
 * Picks the helper from the stored login flag as it stands at creation time: logged-in users get
 * LoginCarInfoHelper and others get UnloginCarInfoHelper, and that choice stays fixed for the
 * helper's lifetime.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.util.SpManager;

public class CarInfoHelperFactoryIml implements CarInfoHelperInterface.CarInfoHelperFactory {
    @Override
    public CarInfoHelperInterface createCarInfoHelper(CarInfoHelperInterface.CarInfoCallback callback) {
        boolean logined = SpManager.getIsLogin(MainApplication.mContext);
        return (logined) ?new LoginCarInfoHelper(callback):
                new UnloginCarInfoHelper(callback);
    }
}
