/*
 * Shared base for the car-info helpers. It holds the entries stored in preferences, the entry
 * being edited and the callback that receives messages. initCarInfoDetailItems sets oldCarInfo and
 * fills localItems, so it must run before contains or any subclass save logic. checkConditions
 * checks the plate, ein and vin in that order and reports only the first field that fails.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.R;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.SpManager;

import java.util.ArrayList;

public abstract class AbsCarInfoHelper implements CarInfoHelperInterface {
    protected final ArrayList<CarInfoDetailItem> localItems = new ArrayList<CarInfoDetailItem>();
    protected CarInfoCallback callback;
    protected CarInfoDetailItem oldCarInfo;

    public AbsCarInfoHelper(CarInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initCarInfoDetailItems(CarInfoDetailItem oldCarInfo) {
        this.oldCarInfo = oldCarInfo;
        ArrayList<CarInfoDetailItem> localList = SpManager.getPeccancyPlateNumbers(MainApplication.mContext);
        // Appends to any existing content, so calling init twice would duplicate every stored
        // entry.
        localItems.addAll(localList);
    }

    /**
     * Minimum lengths are 7 for the plate, 5 for ein and 17 for vin, measured on the untrimmed
     * string; for example, a 16-character vin shows only the vin error.
     */
    protected boolean checkConditions(String plateNumber, String ein, String vin) {
        boolean conditionAllowed = false;
        if (isEmptyOrNull(plateNumber) || plateNumber.length() < 7) {
            callback.showNotiMsg(R.string.peccancy_edit_license_error);
        } else if (isEmptyOrNull(ein) || ein.length() < 5) {
            callback.showNotiMsg(R.string.peccancy_edit_ein_error);
        } else if (isEmptyOrNull(vin) || vin.length() < 17) {
            callback.showNotiMsg(R.string.peccancy_edit_vin_error);
        } else {
            conditionAllowed = true;
        }
        return conditionAllowed;
    }

    @Override
    public boolean contains(CarInfoDetailItem itemTemp) {
        // Membership relies on CarInfoDetailItem's equals.
        return localItems.contains(itemTemp);
    }

    private boolean isEmptyOrNull(String source) {
        // A string of only whitespace counts as empty.
        return source == null || "".equals(source.trim());
    }
}
