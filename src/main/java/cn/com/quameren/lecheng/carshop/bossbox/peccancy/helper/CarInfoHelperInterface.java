/*
 * Contract for editing one car entry. A helper is first initialised with the entry being edited,
 * or with null for a new one, and saveCarInfo then validates and persists the input. Progress,
 * validation messages and outcomes all go through CarInfoCallback, and the factory binds each
 * helper to one callback.
 */
package cn.com.quameren.lecheng.carshop.bossbox.peccancy.helper;

import cn.com.quameren.lecheng.carshop.bossbox.peccancy.request.QueryCarInfoRequest.CarInfoDetailItem;

public interface CarInfoHelperInterface {
    void initCarInfoDetailItems(CarInfoDetailItem oldCarInfo);

    boolean contains(CarInfoDetailItem itemTemp);

    void saveCarInfo(String plateNumber, String ein, String vin);

    interface CarInfoCallback {
        void onUpdateCarInfoFailed(int resCode, String msg);

        void onUpdateCarInfoSucceed(CarInfoDetailItem oldCarInfo, CarInfoDetailItem newCarInfo);

        void onAddCarInfoFailed(int resCode, String msg);

        void onAddCarInfoSucceed(CarInfoDetailItem newCarInfo);

        /**
         * Takes a string resource id, as passed by checkConditions for validation errors.
         */
        void showNotiMsg(int strId);

        void showDialog();

        void hideDialog();
    }

    interface CarInfoHelperFactory {
        CarInfoHelperInterface createCarInfoHelper(CarInfoCallback callback);
    }
}
