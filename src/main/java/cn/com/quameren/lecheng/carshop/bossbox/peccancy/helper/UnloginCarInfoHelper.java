/*
 * Saves a car entered by a user who is not logged in, keeping it only in the local list and in
 * stored preferences. saveCarInfo checks the input and rejects a car already in the list. It then
 * replaces the car being edited when the inherited oldCarInfo is set, and otherwise appends a new
 * one. Each change writes the whole list back, sets the stored car-changed flag and reports to the
 * callback.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest;
import cn.com.quameren.lecheng.carshop.util.SpManager;

public class UnloginCarInfoHelper extends AbsCarInfoHelper {

    public UnloginCarInfoHelper(CarInfoHelperInterface.CarInfoCallback callback) {
        super(callback);
    }

    @Override
    public void saveCarInfo(String plate, String ein, String vin) {
        if (checkConditions(plate, ein, vin)) {
            // Built only to test for a duplicate, with id -1 and flag false, the same values every
            // locally saved car gets here.
            QueryCarInfoRequest.CarInfoDetailItem carDetailItem = new QueryCarInfoRequest.CarInfoDetailItem(-1, plate, ein, vin, false);
            if (localItems.contains(carDetailItem)) {
                // 车辆已存在,无需再保存
                callback.showNotiMsg(R.string.peccancy_add_new_car_save_failed_exists);
            } else {
                QueryCarInfoRequest.CarInfoDetailItem newItem = new QueryCarInfoRequest.CarInfoDetailItem(-1, plate, ein, vin, false);
                if (oldCarInfo != null) {
                    // 修改车辆信息
                    updateLocalCarInfo(newItem);
                } else {
                    // 添加车辆信息
                    addCarInfoToLocal(newItem);
                }
            }
        }
    }

    private void addCarInfoToLocal(QueryCarInfoRequest.CarInfoDetailItem newItem) {
        localItems.add(newItem);
        SpManager.setPeccancyPlateNumbers(MainApplication.mContext, localItems);
        // 车辆信息已更改
        SpManager.setCarInfoChanged(MainApplication.mContext, true);

        // 回调成功
        callback.onAddCarInfoSucceed(newItem);
    }

    private void updateLocalCarInfo(QueryCarInfoRequest.CarInfoDetailItem newItem) {
        int index = localItems.indexOf(oldCarInfo);
        if (index >= 0) {
            // Removing and then inserting at the same index keeps the edited car in its old
            // position in the list.
            localItems.remove(index);
            localItems.add(index, newItem);
            SpManager.setPeccancyPlateNumbers(MainApplication.mContext, localItems);
            SpManager.setCarInfoChanged(MainApplication.mContext, true);
        }

        // 本地保存成功
        callback.onUpdateCarInfoSucceed(oldCarInfo, newItem);
    }
}
