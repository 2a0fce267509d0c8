/*
 * Keeps the shop's fuel type in fuelType and mirrors it on OilManagerTypeView as the 93 label or
 * the 97 label. loadType reads the type from the server and shows the matching label. toggleType
 * asks the server for the other type and flips the local value only after the server confirms.
 * Both requests come lazily from injected providers, and cancel stops both.
 */
package cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.presenter;

import cn.com.quameren.lecheng.carshop.R;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.GetOilTypeRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.data.SetOilTypeRequest;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.model.OilType;
import cn.com.quameren.lecheng.carshop.bossbox.oilmanager.ui.view.OilManagerTypeView;
import cn.com.quameren.lecheng.carshop.util.network.BaseResponse;
import cn.com.quameren.lecheng.carshop.util.network.ResultCallback;
import dagger.Lazy;

public class OilTypePresenter {

    OilManagerTypeView view;

    Lazy<GetOilTypeRequest> getTypeRequest;

    Lazy<SetOilTypeRequest> setTypeRequest;

    /**
     * Starts as "93", so a toggle made before loadType answers asks for "97". Any value other than
     * "93" is treated as the 97 side.
     */
    String fuelType = "93";

    public OilTypePresenter(OilManagerTypeView view) {
        this.view = view;
    }

    public void loadType() {
        getTypeRequest.get().startRequest(new ResultCallback<OilType>() {
            @Override
            public void onCallback(OilType data) {
                // On failure nothing changes and no toast appears; loadType never shows or hides
                // loading.
                if (data.succeed()) {
                    fuelType = data.fuelType;
                    if ("93".equals(data.fuelType)) {
                        view.showFuelType(R.string.oil_fuel_type_type);
                    } else {
                        view.showFuelType(R.string.oil_fuel_type_type_97);
                    }
                }
            }
        });
    }

    // Switches the fuel type between 93 and 97
    public void toggleType() {
        ResultCallback<BaseResponse> callback = new ResultCallback<BaseResponse>() {
            @Override
            public void onCallback(BaseResponse data) {
                view.hideLoading();
                if (data.succeed()) {
                    // Example: with fuelType "93", "97" is sent. On success the label becomes the
                    // 97 string and fuelType becomes "97". On failure fuelType stays "93" and the
                    // message is toasted.
                    if ("93".equals(fuelType)) {
                        view.showFuelType(R.string.oil_fuel_type_type_97);
                        fuelType = "97";
                    } else {
                        view.showFuelType(R.string.oil_fuel_type_type);
                        fuelType = "93";
                    }
                } else {
                    view.showToast(data.message);
                }
            }
        };

        view.showLoading();
        if ("93".equals(fuelType)) {
            setTypeRequest.get().startRequest(callback, "97");
        } else {
            setTypeRequest.get().startRequest(callback, "93");
        }
    }

    public void cancel() {
        // Each Lazy yields the instance the load methods used, so stop reaches the request that is
        // running.
        if (getTypeRequest != null && getTypeRequest.get() != null) {
            getTypeRequest.get().stop();
        }
        if (setTypeRequest != null && setTypeRequest.get() != null) {
            setTypeRequest.get().stop();
        }
    }
}
