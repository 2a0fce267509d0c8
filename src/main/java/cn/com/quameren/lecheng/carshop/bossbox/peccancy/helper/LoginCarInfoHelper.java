/*
 * Saves a validated car entry to the server and mirrors the result in the locally stored list.
 * saveCarInfo runs an update when init received an existing entry and an add otherwise. Each
 * request shows a dialog and hides it in the asynchronous callback before the response is handled.
 * On success, localItems and preferences are updated if syncing is enabled and success is
 * reported; on failure, the server's code and message are forwarded.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.MainApplication;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsAddCarInfoRequest.AddedCarInfoDetailBean;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.AbsAddCarInfoRequest.AddedCarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.PeccancyRequestFactory;
import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;
import cn.com.quameren.lecheng.carshop.util.SpManager;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;

public class LoginCarInfoHelper extends AbsCarInfoHelper {
    public LoginCarInfoHelper(CarInfoCallback callback) {
        super(callback);
    }

    @Override
    public void saveCarInfo(String plateNumber, String ein, String vin) {
        // Invalid input has already produced a message, so nothing is sent.
        if (!checkConditions(plateNumber, ein, vin)) {
            return;
        }
        if (oldCarInfo != null) {
            updateServerCarInfo(plateNumber, ein, vin);
        } else {
            addServerCarInfo(plateNumber, ein, vin);
        }
    }

    private void addServerCarInfo(String plateNumber, String ein, String vin) {
        callback.showDialog();
        // New entries are sent with id -1. On success, the caller receives the converted first
        // item of the response rather than the input.
        PeccancyRequestFactory.addCarInfo(new ResultCallback<AddedCarInfoDetailBean>() {
            public void onCallback(AddedCarInfoDetailBean t) {
                callback.hideDialog();
                handleAddCarInfoResponse(t);

            }
        }, new CarInfoDetailItem(-1, plateNumber, ein, vin, false));
    }

    private void handleAddCarInfoResponse(AddedCarInfoDetailBean bean) {
        if (bean.succeed()) {
            AddedCarInfoDetailItem item = bean.item.get(0);
            addLocalCarInfo(item.transferToCarInfo());
        } else {
            callback.onAddCarInfoFailed(bean.resCode, bean.getMessage());
        }
    }

    private void addLocalCarInfo(CarInfoDetailItem newItem) {
        if (needSyncLocal()) {
            // Local copies always carry id -1 and false, whatever the server returned, so the
            // stored list and contains compare entries in this normalised form.
            CarInfoDetailItem newItemTemp = new CarInfoDetailItem(-1, newItem.licensePlate,
                    newItem.ein, newItem.vin, false);
            // Preferences are written only when the list actually grows.
            if (!localItems.contains(newItemTemp)) {
                localItems.add(newItemTemp);
                SpManager.setPeccancyPlateNumbers(MainApplication.mContext, localItems);
            }
        }
        callback.onAddCarInfoSucceed(newItem);
    }

    private void updateServerCarInfo(String plateNumber, String ein, String vin) {
        // Keeps the old entry's id so the server updates that record.
        final CarInfoDetailItem newItem = new CarInfoDetailItem(oldCarInfo.id, plateNumber, ein,
                vin, false);
        callback.showDialog();
        PeccancyRequestFactory.updateCarInfo(new ResultCallback<BaseResponse>() {

            @Override
            public void onCallback(BaseResponse t) {
                callback.hideDialog();
                handleUpdateCarInfoResponse(t, newItem);
            }
        }, newItem);
    }

    private void handleUpdateCarInfoResponse(BaseResponse response, CarInfoDetailItem newItem) {
        if (response.succeed()) {
            updateLocalCarInfo(newItem);
        } else {
            callback.onUpdateCarInfoFailed(response.resCode, response.getMessage());
        }
    }

    private void updateLocalCarInfo(CarInfoDetailItem newItem) {
        if (needSyncLocal()) {
            CarInfoDetailItem newItemTemp = new CarInfoDetailItem(-1, newItem.licensePlate,
                    newItem.ein, newItem.vin, false);
            // oldCarInfo comes from the caller and may be absent from the list, which gives index
            // -1 and falls through to a plain append.
            int index = localItems.indexOf(oldCarInfo);
            if (index >= 0) {
                // Replaces the old entry at the same position, unless an equal entry already
                // exists; the list then just shrinks, so editing A into B in [A, B] leaves [B].
                localItems.remove(index);
                if (!localItems.contains(newItemTemp)) {
                    localItems.add(index, newItemTemp);
                }
            } else {
                if (!localItems.contains(newItemTemp)) {
                    localItems.add(newItemTemp);
                }
            }
            // Preferences are rewritten even when the list did not change.
            SpManager.setPeccancyPlateNumbers(MainApplication.mContext, localItems);
        }
        // Reports the new item with the server id, not the normalised local copy.
        callback.onUpdateCarInfoSucceed(oldCarInfo, newItem);

    }

    // Local copies are kept in sync only once the sync state is non-negative.
    private boolean needSyncLocal() {
        return SpManager.getSyncCarInfoState(MainApplication.mContext) >= 0;
    }
}
